/*
 * Lists scanned bands with name, address and a bind button whose text and selected state follow
 * each Bluthbean's check flag. Button clicks go to an optional OnClickItemBluth listener set after
 * construction. The listener receives the row's current position and the button view.
 */
package com.evvalin.skip.ui.heavy.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.ui.heavy.bean.Bluthbean;

import java.util.ArrayList;

/**
 * 搜到的手环列表；右侧按钮显示“已绑定”或“绑定”，点它交给 OnClickItemBluth。
 */
public class BluthAdapter extends RecyclerView.Adapter<BluthAdapter.Holder> {
    private final ArrayList<Bluthbean> list;
    /**
     * May stay null; clicks are then ignored.
     */
    private OnClickItemBluth onClickItemBluth;

    public interface OnClickItemBluth {
        /**
         * position is the adapter position at click time; button is that row's bind TextView.
         */
        void OnClickItemBluth(int position, TextView button);
    }

    public BluthAdapter(ArrayList<Bluthbean> list) {
        this.list = list;
    }

    public void setOnClickItemBluth(OnClickItemBluth onClickItemBluth) {
        this.onClickItemBluth = onClickItemBluth;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView mac;
        final TextView bind;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_bluth_name);
            mac = itemView.findViewById(R.id.tv_bluth_mac);
            bind = itemView.findViewById(R.id.tv_bluth_bind);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluth, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        Bluthbean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.mac.setText(bean.getMac());
        holder.bind.setText(bean.isCheck() ? "已绑定" : "绑定");
        // Selected state mirrors check, the same flag that picks the label, so text and state
        // always agree after binding.
        holder.bind.setSelected(bean.isCheck());
        holder.bind.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, so it stays
            // right after items move; it can be RecyclerView.NO_POSITION (-1) while the row is
            // being removed.
            if (onClickItemBluth != null) onClickItemBluth.OnClickItemBluth(holder.getAdapterPosition(), holder.bind);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
