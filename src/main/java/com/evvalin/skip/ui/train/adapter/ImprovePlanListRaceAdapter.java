package com.evvalin.skip.ui.train.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.pojo.po.TestDetailsBO;

import java.util.ArrayList;

public class ImprovePlanListRaceAdapter extends BaseRvAdapter<TestDetailsBO.PlanListBean, BaseViewHolder> {
    public ImprovePlanListRaceAdapter(Context context) {
        super(R.layout.layout_fragment_improve_plan_list_item_race, new ArrayList<>());
    }

    /**
     * Both the view and state labels report clicks through the adapter's child-click listener, so
     * the host tells them apart by view id.
     */
    @Override
    protected void convert(BaseViewHolder helper, TestDetailsBO.PlanListBean item) {
        helper
                .addOnClickListener(R.id.tv_look) // 查看
                .addOnClickListener(R.id.tv_state_name) // 状态
                .setText(R.id.tv_name, item.getVideoTitle())
                .setText(R.id.tv_fang_an_name, item.getVideoTitle())
                .setText(R.id.tv_single_train_time, item.getTrainLength() + "");

        // Statuses 0 to 3 set both the label and its colour; any other value changes nothing.
        switch (item.getStatus()) {
            case 0:
                // 添加计划
                helper.setText(R.id.tv_state_name, "添加计划");
                helper.setTextColor(R.id.tv_state_name, Color.parseColor("#F5B68F"));
                break;
            case 1:
                // 进行中
                helper.setText(R.id.tv_state_name, "进行中");
                helper.setTextColor(R.id.tv_state_name, Color.parseColor("#7EC7F5"));
                break;
            case 2:
                // 已完成
                helper.setText(R.id.tv_state_name, "已完成");
                helper.setTextColor(R.id.tv_state_name, Color.parseColor("#AAAAAA"));
                break;
            case 3:
                helper.setText(R.id.tv_state_name, "已过期");
                helper.setTextColor(R.id.tv_state_name, mContext.getResources().getColor(R.color.color_AAAAAA));
                break;
            default:
                break;
        }
    }
}
