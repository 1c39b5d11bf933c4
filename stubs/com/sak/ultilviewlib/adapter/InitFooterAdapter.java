// Stand-in for com.sak.ultilviewlib (UltimateRefreshView library, not served by the registry): only the members the app calls.
package com.sak.ultilviewlib.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** A footer line of text. */
public class InitFooterAdapter extends BaseFooterAdapter {

    public InitFooterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getFooterView() {
        int pad = Math.round(12 * mContext.getResources().getDisplayMetrics().density);
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, pad, 0, pad);
        view.setText("正在加载...");
        return view;
    }
}
