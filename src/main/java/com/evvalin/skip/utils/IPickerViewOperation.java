/*
 * Picker operations: restyle a row on selection, and report the selected offset, the visible item
 * count and the selection-line colour.
 */
package com.evvalin.skip.utils;

import android.view.View;

public interface IPickerViewOperation {

    void updateView(View view, boolean select);

    int getSelectedItemOffset();

    int getVisibleItemNumber();

    /**
     * 选中线的颜色
     */
    int getLineColor();

}
