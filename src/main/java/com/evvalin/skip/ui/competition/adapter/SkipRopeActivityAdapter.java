/*
 * Fills each competition card with an image loaded by Glide from the item's URL, the competition
 * name, and a "start ~ end" date range built from its two timestamps.
 */
package com.evvalin.skip.ui.competition.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.utils.MyDateUtil;
import com.evvalin.skip.utils.StringUtils;

import java.util.List;

public class SkipRopeActivityAdapter extends BaseQuickAdapter<CompetitionInfoBean, BaseViewHolder> {

    public SkipRopeActivityAdapter(@Nullable List<CompetitionInfoBean> data) {
        super(R.layout.item_skip_rope_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionInfoBean item) {
        ImageView item_game_img = helper.getView(R.id.item_game_img);
        // Glide.with on the item view ties the image load to that view's lifecycle.
        Glide.with(helper.itemView).load(item.getImageUrl()).into(item_game_img);

        String competitionName = StringUtils.null2Empty(item.getName());
        helper.setText(R.id.item_game_name, competitionName);

        String startTimestamp = item.getStartTimestamp();
        String endTimestamp = item.getEndTimestamp();

        // Both timestamps are reformatted by MyDateUtil.str2strData into the "yyyy-MM-dd" pattern.
        String strData = MyDateUtil.str2strData(startTimestamp, "yyyy-MM-dd", false);
        String endData = MyDateUtil.str2strData(endTimestamp, "yyyy-MM-dd", false);

        // Passing each date through null2Empty keeps the concatenation below from printing the
        // word "null".
        strData = StringUtils.null2Empty(strData);
        endData = StringUtils.null2Empty(endData);

        // The separator is always added, so two empty dates still render as " ~ ".
        String time = strData + " ~ " + endData;
        helper.setText(R.id.item_game_time, time);
    }
}
