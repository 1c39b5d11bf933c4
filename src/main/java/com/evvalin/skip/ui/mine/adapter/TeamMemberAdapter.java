/*
 * Renders a ranked member list where rank comes from adapter position, with medal drawables for
 * the first three places and numbers after that, beside avatar, nickname and today's skip count.
 * needShowDel shows a remove control whose taps reach the adapter's child-click listener, and
 * leaderId picks which member gets the leader badge.
 */
package com.evvalin.skip.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.mine.bean.TeamMemberBean;
import com.evvalin.skip.utils.Comformat;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamMemberAdapter extends BaseQuickAdapter<TeamMemberBean, BaseViewHolder> {
    private boolean needShowDel;
    private int leaderId;
    public TeamMemberAdapter(@Nullable List<TeamMemberBean> data, boolean needShowDel, int leaderId) {
        super(R.layout.item_team_member_layout, data);
        this.needShowDel=needShowDel;
        this.leaderId=leaderId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberBean member) {
        // Rank is taken from position, so it follows the order the list was given in.
        int pos = helper.getAdapterPosition();
        Context context = helper.itemView.getContext();
        //前3个为背景是图片 其他是数字
        TextView textView=helper.getView(R.id.item_sort_num);
        if (pos==0){
            textView.setText("");
            textView.setBackground(ContextCompat.getDrawable(context,R.drawable.sort_1));
        }else if(pos==1){
            textView.setText("");
            textView.setBackground(ContextCompat.getDrawable(context,R.drawable.sort_2));

        }else if(pos==2){
            textView.setText("");
            textView.setBackground(ContextCompat.getDrawable(context,R.drawable.sort_3));
        }else{
            // Clearing the background is needed because a recycled row may still carry a medal;
            // position 3, for example, shows the text 4.
            textView.setBackgroundResource(0);
            textView.setText(String.valueOf(pos+1));
        }
        //头像
        CircleImageView head=helper.getView(R.id.item_head_img);
        Glide.with(helper.itemView).load(member.getUserHeader()).into(head);
        //昵称
        helper.setText(R.id.item_member_name,member.getNickName());

        //跳绳数计算
        String skipNum=member.getTodaySkipNum();
        // When Comformat.compare ranks 10000 at or below the count, the text becomes decimalCal of
        // the count and 10000 with a w suffix; smaller counts show as given.
        skipNum=Comformat.compare("10000",skipNum)<=0?Comformat.decimalCal(3,skipNum, "10000", "up", 1)+"w":skipNum;
        helper.setText(R.id.item_skip_num,skipNum);

        //删除功能
        View delView = helper.getView(R.id.item_remove_tv);
        LinearLayoutCompat lv = helper.getView(R.id.item_member_title_ll);
        TextView nameTV = helper.getView(R.id.item_member_name);
        if(needShowDel){
            delView.setVisibility(View.VISIBLE);
            // Registering the child click makes taps on the remove view reach the adapter's
            // item-child click listener.
            helper.addOnClickListener(R.id.item_remove_tv);
        }else{
            delView.setVisibility(View.GONE);
        }
        //队长标识
        if(leaderId==member.getUserId()){
            // Both branches set visibility and gravity so recycled rows reset; the leader's name
            // aligns right beside the shown badge row, others are centered.
            lv.setVisibility(View.VISIBLE);
            nameTV.setGravity(Gravity.RIGHT);
        }else{
            lv.setVisibility(View.GONE);
            nameTV.setGravity(Gravity.CENTER);
        }
    }
}
