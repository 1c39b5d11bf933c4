/*
 * Shows each group's name in a checked text view. The check state depends only on the row's
 * position.
 */
package com.evvalin.skip.ui.competition.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.competition.bean.GroupListBean;

import java.util.List;

public class CompetitionGroupAdapter extends BaseQuickAdapter<GroupListBean, BaseViewHolder> {

    public CompetitionGroupAdapter(@Nullable List<GroupListBean> data) {
        super(R.layout.item_game_stage_group_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean item) {
        CheckedTextView item_game_stage_group = helper.getView(R.id.item_game_stage_group);
        // Parity alone decides the check mark: positions 0, 2 and 4 are checked, while 1 and 3 are
        // not, whatever the data.
        item_game_stage_group.setChecked(helper.getAdapterPosition()%2==0);
        item_game_stage_group.setText(item.getName());
    }

}
