/*
 * Binds a list of KechengBO course entries into son_item rows, each showing the title, a lesson
 * count and a rounded cover image loaded with Glide. The caller supplies the list and a Context.
 * The list is kept by reference, so getItemCount and onBindViewHolder read whatever it holds at
 * that moment. Tapping a row reports the row's position through the optional OnClickSon callback
 * registered with setOnClickSon.
 */
package com.evvalin.skip.ui.course.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.KechengBO;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SonAdapter extends RecyclerView.Adapter<SonAdapter.Holder> {
    /**
     * Held by reference, not copied; every count and bind reads this list directly.
     */
    private List<KechengBO> list;
    private Context context;

    public SonAdapter(List<KechengBO> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnClickSon(OnClickSon onClickSon) {
        this.onClickSon = onClickSon;
    }

    /**
     * Null until setOnClickSon is called; the null check in the click listener ignores taps made
     * before that.
     */
    private OnClickSon onClickSon;

    @NonNull
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.son_item, parent, false);

        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull Holder holder, @SuppressLint("RecyclerView") int position) {
        KechengBO kechengBO = list.get(position);
        holder.mSon_title.setText(kechengBO.getTitle());
        // The count is the numeric course total followed by a fixed suffix, e.g. 12 becomes "12"
        // plus the suffix.
        holder.mSon_counts.setText(kechengBO.getCourseNum() + "节课");
        RequestOptions requestOptions = new RequestOptions();
        // Rounds the loaded bitmap's corners with a 15-pixel radius.
        RequestOptions r = requestOptions.bitmapTransform(new RoundedCorners(15));
        Glide.with(context).load(kechengBO.getImage()).apply(r).into(holder.imageView);

        // The row view stores its bound position as its tag.
        holder.itemView.setTag(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickSon !=null){
                    // Passes the position captured when this row was bound.
                    onClickSon.OnClickSon(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView mSon_title, mSon_counts;
        private ImageView imageView;

        public Holder(@NonNull @NotNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.mSon_image);
            mSon_title = itemView.findViewById(R.id.mSon_title);
            mSon_counts = itemView.findViewById(R.id.mSon_counts);
        }
    }

    /**
     * Callback through which the hosting screen learns which row position was tapped.
     */
    public interface OnClickSon {
        public void OnClickSon(int pos);
    }


}
