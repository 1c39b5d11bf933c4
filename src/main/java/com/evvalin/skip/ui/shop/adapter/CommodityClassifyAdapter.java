/*
 * Binds each classification string to a checkable text row and checks only the row whose adapter
 * position equals the stored choice index.
 */
package com.evvalin.skip.ui.shop.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;

import java.util.List;

public class CommodityClassifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at -1, which matches no bound row, so nothing is checked until a choice is set.
     */
    private int chooseIndex = -1;

    public CommodityClassifyAdapter(@Nullable List<String> data) {
        super(R.layout.item_commodity_classify_layout, data);
    }

    public int getChooseIndex() {
        return chooseIndex;
    }

    /**
     * Stores the index without refreshing, so checked states change only when rows are bound
     * again.
     */
    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CheckedTextView checkText = helper.getView(R.id.item_commodity_color);
        checkText.setText(item);
        checkText.setChecked(helper.getAdapterPosition() == chooseIndex);
    }
}
