/*
 * Binds each rise entry's group name and rise count into the two text views of an
 * item_group_layout row.
 */
package com.evvalin.skip.ui.competition.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.competition.bean.RiseListBean;

import java.util.List;

public class CompetitionPromotionAdapter extends BaseQuickAdapter<RiseListBean, BaseViewHolder> {

    public CompetitionPromotionAdapter(@Nullable List<RiseListBean> data) {
        super(R.layout.item_group_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiseListBean item) {
        // Both values go to the views exactly as the bean returns them.
        helper.setText(R.id.item_competition_group,item.getGroupName())
                .setText(R.id.item_competition_num,item.getRiseNum());
    }
}
