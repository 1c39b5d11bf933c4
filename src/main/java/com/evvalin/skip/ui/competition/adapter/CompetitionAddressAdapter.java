/*
 * Fills each site row with a position label, the site name, and the address prefixed by the area
 * name.
 */
package com.evvalin.skip.ui.competition.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.competition.bean.SiteListBean;
import com.evvalin.skip.utils.StringUtils;

import java.util.List;

public class CompetitionAddressAdapter extends BaseQuickAdapter<SiteListBean, BaseViewHolder> {

    public CompetitionAddressAdapter(@Nullable List<SiteListBean> data) {
        super(R.layout.item_game_stage_address_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteListBean item) {
        int adapterPosition = helper.getAdapterPosition();

        String areaName = item.getAreaName();
        // An area name that StringUtils treats as empty becomes "", so only the address is shown
        // after it.
        if (StringUtils.isEmpty(areaName)){
            areaName = "";
        }

        // Row 0 gets a blank label and every other row shows its own index. For example, adapter
        // position 2 shows "2".
        helper.setText(R.id.item_competition_pos,adapterPosition==0?"":String.valueOf(adapterPosition))
                .setText(R.id.item_competition_name,item.getName())
                .setText(R.id.item_competition_address,areaName+item.getAddress());
    }
}
