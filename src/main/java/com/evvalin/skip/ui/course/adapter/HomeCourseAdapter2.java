/*
 * Binds each training-plan item to one row of a RecyclerView list, showing the video title in two
 * text views, the training length with an "s" suffix and a status label whose text and colour
 * follow the item's status code. The look button and the status label are registered as child
 * click targets, so taps on them go to the item-child click listener that the hosting screen sets
 * on the adapter.
 */
package com.evvalin.skip.ui.course.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.pojo.po.TestDetailsBO;

import java.util.ArrayList;

public class HomeCourseAdapter2 extends BaseRvAdapter<TestDetailsBO.PlanListBean, BaseViewHolder> {

    private Context context;

    public HomeCourseAdapter2() {
        // Both constructors start with an empty list, so rows appear only after data is set or
        // added later.
        super(R.layout.item_fragment_course_main_list_item2, new ArrayList<TestDetailsBO.PlanListBean>());
    }

    public HomeCourseAdapter2(Context context) {
        super(R.layout.item_fragment_course_main_list_item2, new ArrayList<TestDetailsBO.PlanListBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TestDetailsBO.PlanListBean item) {
        // The raw int is shown as seconds, so 45 becomes "45s".
        int trainLength = item.getTrainLength();
        helper.addOnClickListener(R.id.tv_look);
        helper.addOnClickListener(R.id.tv_state_name);
        helper.setText(R.id.tv_name, item.getVideoTitle())
                .setText(R.id.tv_fang_an_name, item.getVideoTitle())
                .setText(R.id.tv_single_train_time, trainLength + "s");
        // Statuses 0–3 set label text and colour; any other value leaves the label untouched.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_state_name, "添加计划");
                helper.setTextColor(R.id.tv_state_name, Color.parseColor("#F5B68F"));
                break;
            case 1:
                helper.setText(R.id.tv_state_name, "进行中");
                helper.setTextColor(R.id.tv_state_name, Color.parseColor("#7EC7F5"));
                break;
            case 2:
                helper.setText(R.id.tv_state_name, "已完成");
                helper.setTextColor(R.id.tv_state_name, Color.parseColor("#AAAAAA"));
                break;
            case 3:
                helper.setText(R.id.tv_state_name, "已过期");
                // Unlike the other branches, this colour comes from a colour resource looked up
                // through the base adapter's mContext.
                helper.setTextColor(R.id.tv_state_name, mContext.getResources().getColor(R.color.color_AAAAAA));
                break;
        }
    }
}
