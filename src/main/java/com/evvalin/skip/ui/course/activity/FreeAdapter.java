package com.evvalin.skip.ui.course.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.FenLeiBO;

import java.util.List;

/**
 * Shows one icon per category. The item count follows the list passed in, which is held by
 * reference rather than copied.
 */
public class FreeAdapter extends RecyclerView.Adapter<FreeAdapter.Holder> {

    private List<FenLeiBO> list ;

    private Context context;

    private OnClickFree onClickFree;

    public FreeAdapter(List<FenLeiBO> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnClickFree(OnClickFree onClickFree) {
        this.onClickFree = onClickFree;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gree_icon_item, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") final int position) {
        final FenLeiBO fenLeiBO = list.get(position);

        // Only positions 0–3 have icons. From position 4 on, the image is cleared so a recycled
        // row does not keep the image it showed before.
        if (position == 0) {
            holder.imageView.setImageResource(R.drawable.one_bianone);
        } else if (position == 1) {
            holder.imageView.setImageResource(R.drawable.one_biantwo);
        } else if (position == 2) {
            holder.imageView.setImageResource(R.drawable.one_bianthree);
        } else if (position == 3) {
            holder.imageView.setImageResource(R.drawable.one_bianfour);
        } else {
            holder.imageView.setImageDrawable(null);
        }

        holder.itemView.setTag(position);
        // position is fixed at bind time, and the listener reports that value even if the list has
        // changed since.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are ignored.
                if (onClickFree != null) {
                    onClickFree.OnClickFree(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnClickFree{
        void OnClickFree(int position);

    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.mFree_image);
        }
    }
}
