/*
 * Shows a String item in a picker row's tv_content text view, inflated from the default item
 * layout. Selection restyles it: the selected row gets 18 sp black text and the others 14 sp grey.
 */
package com.evvalin.skip.utils;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.evvalin.skip.R;

public class DefaultItemViewProvider implements IViewProvider<String> {

    /**
     * The item is also stored as the row's tag. The text starts at the selected size until
     * updateView is called.
     */
    @Override
    public void onBindView(@NonNull View view, @Nullable String item) {
        final TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(item);
        view.setTag(item);
        tvContent.setTextSize(18);
    }

    @Override
    public void updateView(@NonNull View view, boolean isSelectItem) {
        final TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setTextSize(isSelectItem ? 18 : 14);
        tvContent.setTextColor(Color.parseColor(isSelectItem ? "#000000" : "#666666"));
    }

    @Override
    public int resLayout() {
        return R.layout.scroll_picker_default_item_layout;
    }

}
