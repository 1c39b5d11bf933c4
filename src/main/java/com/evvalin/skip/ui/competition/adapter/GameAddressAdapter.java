/*
 * Binds each site's name and address into the school and address text views of an
 * item_game_address row.
 */
package com.evvalin.skip.ui.competition.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.competition.bean.SiteListBean;

import java.util.List;

public class GameAddressAdapter extends BaseQuickAdapter<SiteListBean, BaseViewHolder> {

    public GameAddressAdapter(@Nullable List<SiteListBean> data) {
        super(R.layout.item_game_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteListBean item) {
        // Name and address are shown as the bean returns them, with no area prefix.
        helper.setText(R.id.item_game_school,item.getName())
                .setText(R.id.item_game_address,item.getAddress());
    }
}
