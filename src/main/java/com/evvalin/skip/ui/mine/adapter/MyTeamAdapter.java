/*
 * Binds the teams shown in the user's team list. Each row shows the header, the name with city,
 * and a role badge. The badge is checked and reads 队长 when the team's leader id equals the current
 * user's id. Otherwise it reads 队员.
 */
package com.evvalin.skip.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckedTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.ui.mine.bean.TeamBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyTeamAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {
    public MyTeamAdapter(@Nullable List<TeamBean> data) {
        super(R.layout.item_team_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean team) {
        //头像
        CircleImageView imageView = helper.getView(R.id.team_hearImg);
        Glide.with(helper.itemView).load(team.getHeader()).into(imageView);
        //城市和名称
        helper.setText(R.id.item_team_name, team.getName() + "-" + team.getCity());
        //队长还是队员
        CheckedTextView checkedTextView = helper.getView(R.id.item_team_title);
        int userId=team.getLeaderUserId();
        // App.userBO must be set before rows bind; the role is worked out again on every bind, so
        // a recycled row never keeps another team's badge.
        boolean checked=App.userBO.getId()==userId;
        checkedTextView.setChecked(checked);
        checkedTextView.setText(checked?"队长":"队员");
    }
}
