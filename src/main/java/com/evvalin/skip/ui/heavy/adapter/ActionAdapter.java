/*
 * Feeds a RecyclerView list of warm-up moves on the shared item_heavy_row layout, one row per
 * entry of the given list. Each row's title comes from its position and its description from the
 * entry, which must parse as an integer.
 */
package com.evvalin.skip.ui.heavy.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvalin.skip.R;

import java.util.ArrayList;

/**
 * 热身动作列表：每行一个动作（行内容为序号）。
 */
public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.Holder> {
    /**
     * Kept as the caller's list, not copied, so later changes to it appear after a notify call.
     */
    private final ArrayList<String> list;

    public ActionAdapter(ArrayList<String> list) {
        this.list = list;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView desc;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_row_title);
            desc = itemView.findViewById(R.id.tv_row_desc);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_heavy_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String item = list.get(position);
        // Titles count from 1, so position 0 shows 动作1.
        holder.title.setText("动作" + (position + 1));
        // The entry is parsed and shown one higher, so "2" reads 第3组; a non-numeric entry throws
        // NumberFormatException during binding.
        holder.desc.setText("第" + (Integer.parseInt(item) + 1) + "组 · 30秒");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
