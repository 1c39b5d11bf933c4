/*
 * Lists stages as checked text views and checks only the row whose adapter position equals
 * selectPos. Because selectPos starts at 0, the first row is checked by default.
 */
package com.evvalin.skip.ui.competition.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.competition.bean.StageListBean;

import java.util.List;

public class CompetitionStageAdapter extends BaseQuickAdapter<StageListBean, BaseViewHolder> {
    private int selectPos = 0;
    public CompetitionStageAdapter(@Nullable List<StageListBean> data) {
        super(R.layout.item_game_stage_layout, data);
    }

    /**
     * Only stores the index. Rows pick up the new check state when they are next bound, so the
     * caller must notify the adapter.
     */
    public void setSelectPos(int selectPos){
        this.selectPos = selectPos;
    }
    public int getSelectPos(){
        return selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, StageListBean item) {
        CheckedTextView item_game_stage_name = helper.getView(R.id.item_game_stage_name);
        item_game_stage_name.setChecked(helper.getAdapterPosition() == selectPos);
        item_game_stage_name.setText(item.getName());
    }

}
