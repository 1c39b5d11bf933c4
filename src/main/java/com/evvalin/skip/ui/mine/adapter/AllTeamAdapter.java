/*
 * Binds each TeamBean in a team list to a row of item_all_team_layout, showing its header image,
 * its name with city, and its member count against capacity.
 */
package com.evvalin.skip.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.mine.bean.TeamBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AllTeamAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {
    public AllTeamAdapter(@Nullable List<TeamBean> data) {
        super(R.layout.item_all_team_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean team) {
        //头像
        CircleImageView imageView = helper.getView(R.id.team_hearImg);
        // Loading into the same view on every bind replaces any request left over from the team a
        // recycled row showed before.
        Glide.with(helper.itemView).load(team.getHeader()).into(imageView);
        //城市和名称
        String city=team.getCity();
        // Name and city are joined with a hyphen, so a team Alpha in city Beijing shows
        // Alpha-Beijing, and a null city shows as the text null.
        helper.setText(R.id.item_team_name, team.getName() + "-" + city);
        //人数
        helper.setText(R.id.item_team_people_num, team.getMemberCount() + "/" + team.getMaxMemberCount());

    }
}
