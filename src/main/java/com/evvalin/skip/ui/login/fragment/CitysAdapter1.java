/*
 * Inner list adapter for CityAdapter1: inflates item_city2 for each ListDTO and sets its name into
 * the tv view.
 */
package com.evvalin.skip.ui.login.fragment;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.login.Cityschoolbean;

import java.util.List;

public class CitysAdapter1 extends BaseQuickAdapter<Cityschoolbean.DataDTO.ListDTO, BaseViewHolder> {
    public CitysAdapter1(@Nullable @org.jetbrains.annotations.Nullable List<Cityschoolbean.DataDTO.ListDTO> data) {
        super(R.layout.item_city2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cityschoolbean.DataDTO.ListDTO item) {

        // Only the name is bound; CityAdapter1 attaches the click handling.
        helper.setText(R.id.tv, item.getName());

    }
}
