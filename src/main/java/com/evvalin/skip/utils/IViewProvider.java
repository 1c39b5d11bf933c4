/*
 * Supplies picker rows for items of type T: the layout to inflate, binding of data that may be
 * null, and restyling on selection.
 */
package com.evvalin.skip.utils;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public interface IViewProvider<T> {

    void onBindView(@NonNull View view, @Nullable T data);

    void updateView(@NonNull View view, boolean select);

    @LayoutRes
    int resLayout();
}
