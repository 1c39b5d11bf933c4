// Stand-in for com.sak.ultilviewlib (UltimateRefreshView library, not served by the registry): only the members the app calls.
package com.sak.ultilviewlib.adapter;

import android.content.Context;
import android.view.View;

/** Supplies the view UltimateRefreshView shows at its top while it is pulled down. */
public abstract class BaseHeaderAdapter {

    protected final Context mContext;

    public BaseHeaderAdapter(Context context) {
        mContext = context;
    }

    public abstract View getHeaderView();
}
