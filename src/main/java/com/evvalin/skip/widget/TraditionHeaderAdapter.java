/*
 * Builds the pull-to-refresh header view in code: a centred horizontal LinearLayout, 56dp high and
 * full width, holding a 20dp spinner and a grey label to its right.
 */
package com.evvalin.skip.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sak.ultilviewlib.adapter.BaseHeaderAdapter;

/**
 * The classic pull-down header of UltimateRefreshView: a small spinner and "正在刷新...".
 */
public class TraditionHeaderAdapter extends BaseHeaderAdapter {

    public TraditionHeaderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getHeaderView() {
        // dp sizes are multiplied by the density and truncated to int, so 56dp at density 3 gives
        // 168px.
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout header = new LinearLayout(mContext);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        header.setPadding(padding, padding, padding, padding);
        // The header is full width and fixed in height, so it does not depend on its content.
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * density)));

        ProgressBar progress = new ProgressBar(mContext);
        int size = (int) (20 * density);
        // The spinner is a square of 20dp.
        header.addView(progress, new LinearLayout.LayoutParams(size, size));

        TextView text = new TextView(mContext);
        text.setText("正在刷新...");
        text.setTextColor(Color.parseColor("#999999"));
        // A size without a unit is taken as sp, so the label follows the user's font scale.
        text.setTextSize(14);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves an 8dp gap between the spinner and the text.
        lp.leftMargin = (int) (8 * density);
        header.addView(text, lp);
        return header;
    }
}
