/*
 * Feeds a RecyclerView with heart-rate readings, one row per list entry on item_heavy_row. Each
 * entry's text is shown as it is, with the unit appended. The row's position numbers the
 * measurement.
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
 * 历史心率列表：每行一个心率值（次/分）。
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    private final ArrayList<String> list;

    public HistoryAdapter(ArrayList<String> list) {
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
        // The entry is not parsed, so any text shows, e.g. "88" becomes 88 次/分.
        holder.title.setText(item + " 次/分");
        // Measurements count from 1 by position, so the first entry is 第1次测量 whatever its value.
        holder.desc.setText("第" + (position + 1) + "次测量");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
