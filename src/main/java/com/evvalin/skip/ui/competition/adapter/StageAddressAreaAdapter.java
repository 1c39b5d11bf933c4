/*
 * Shows each site's name as the single text line of an item_stage_area_layout row.
 */
package com.evvalin.skip.ui.competition.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.competition.bean.SiteListBean;

import java.util.List;

public class StageAddressAreaAdapter extends BaseQuickAdapter<SiteListBean, BaseViewHolder> {

    public StageAddressAreaAdapter(List<SiteListBean> data) {
        super(R.layout.item_stage_area_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteListBean item) {
        // Only the name is bound. Address and area fields of the bean are not shown here.
        helper.setText(R.id.item_stage_area_tv,item.getName());
    }
}
