/*
 * Feeds a RecyclerView with recommended recipes on the shared item_heavy_row layout, one row per
 * list entry. The title number comes from the entry text, and every row gets the same fixed
 * description.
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
 * 推荐食谱列表：每行一份食谱（行内容为序号）。
 */
public class CookAdapter extends RecyclerView.Adapter<CookAdapter.Holder> {
    /**
     * Kept as the caller's list, not copied, so later changes to it appear after a notify call.
     */
    private final ArrayList<String> list;

    public CookAdapter(ArrayList<String> list) {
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
        // Entry "0" shows 推荐食谱1; an entry that does not parse as an integer throws
        // NumberFormatException during binding.
        holder.title.setText("推荐食谱" + (Integer.parseInt(item) + 1));
        holder.desc.setText("运动后补充蛋白质和水分");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
