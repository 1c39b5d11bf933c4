package com.evvalin.skip.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The app's base list adapter: one layout per row, bound in convert(helper, item).
 */
public abstract class BaseRvAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseRvAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseRvAdapter(int layoutResId) {
        super(layoutResId, null);
    }
}
