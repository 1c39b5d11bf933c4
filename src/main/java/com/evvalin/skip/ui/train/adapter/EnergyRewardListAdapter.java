package com.evvalin.skip.ui.train.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.pojo.po.NengLiangVO;

import java.util.ArrayList;

/**
 * 能量奖励列表
 */
public class EnergyRewardListAdapter extends BaseRvAdapter<NengLiangVO, BaseViewHolder> {
    /**
     * Fills one energy reward row with its title, energy value and creation date. The context
     * argument is not used, and the list starts empty.
     */
    public EnergyRewardListAdapter(Context context) {
        super(R.layout.layout_fragment_energy_reward_list_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, NengLiangVO item) {
       helper.setText(R.id.tv_name_layout_fragment_energy_reward_list_item,item.getTitle())
               .setText(R.id.tv_value_layout_fragment_energy_reward_list_item,item.getEnergyValue())
               .setText(R.id.tv_time_layout_fragment_energy_reward_list_item,item.getCreateDate());
    }
}
