/*
 * Inner list adapter for CityAdapter: inflates item_city for each DataDTO and sets its name into
 * the tv view.
 */
package com.evvalin.skip.ui.login.fragment;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.login.Cityschoolbean;

import java.util.List;

public class CitysAdapter extends BaseQuickAdapter<Cityschoolbean.DataDTO, BaseViewHolder> {
    public CitysAdapter(@Nullable @org.jetbrains.annotations.Nullable List<Cityschoolbean.DataDTO> data) {
        super(R.layout.item_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cityschoolbean.DataDTO item) {

        // Only the name is shown; taps are wired by CityAdapter through setOnItemClickListener.
        helper.setText(R.id.tv, item.getName());

    }


}
