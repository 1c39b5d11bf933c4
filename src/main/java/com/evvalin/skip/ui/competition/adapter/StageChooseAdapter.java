/*
 * Lists stages in checked text views and checks only the row at selectedPos. Since selectedPos
 * starts at -1, no row is checked until a position is set.
 */
package com.evvalin.skip.ui.competition.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.competition.bean.StageListBean;

import java.util.List;

public class StageChooseAdapter extends BaseQuickAdapter<StageListBean, BaseViewHolder> {
    private int selectedPos = -1;

    public StageChooseAdapter(@Nullable List<StageListBean> data) {
        super(R.layout.item_choose_stage_layout, data);
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    /**
     * Stores the index only. Rows refresh their check state on the next bind, so the adapter must
     * be notified afterwards.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, StageListBean item) {
        int adapterPosition = helper.getAdapterPosition();
        CheckedTextView item_stage_name = helper.getView(R.id.item_stage_name);
        item_stage_name.setText(item.getName());
        // The match is by adapter position, so the check mark follows the row index rather than
        // the stage item.
        item_stage_name.setChecked(selectedPos==adapterPosition);

    }
}
