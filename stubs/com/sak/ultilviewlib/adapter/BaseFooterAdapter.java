// Stand-in for com.sak.ultilviewlib (UltimateRefreshView library, not served by the registry): only the members the app calls.
package com.sak.ultilviewlib.adapter;

import android.content.Context;
import android.view.View;

/** Supplies the view UltimateRefreshView shows at its bottom while more rows load. */
public abstract class BaseFooterAdapter {

    protected final Context mContext;

    public BaseFooterAdapter(Context context) {
        mContext = context;
    }

    public abstract View getFooterView();
}
