/*
 * Binds course plan stages into rows showing a one-based number, the stage name, a colored status
 * badge and a nested list of training sets served by CourseSubAdapter. Unlike CoursePlanAdapter,
 * the training permission comes straight from the stage through isCanTrain, and the nested list
 * has no collapse toggle. Each bind creates a new layout manager and sub adapter for the nested
 * RecyclerView and passes it the shared SkipCourse, the stage and two flags.
 */
package com.evvalin.skip.ui.course.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.course.bean.ResSkipCourseStage;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.course.bean.SkipSetTrain;

import java.util.List;

public class CoursePlanAdapter2 extends BaseQuickAdapter<ResSkipCourseStage, BaseViewHolder> {

    private SkipCourse skipCourse;

    public CoursePlanAdapter2(@Nullable List<ResSkipCourseStage> data, SkipCourse skipCourse) {
        super(R.layout.item_course_plan_layout, data);
        this.skipCourse = skipCourse;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResSkipCourseStage item) {
        int position = helper.getAdapterPosition();
        int runStatus = item.getRunStatus();
        helper.setText(R.id.item_plan_position,String.valueOf(position + 1))
                .setText(R.id.item_plan_name, item.getStageName());

        RecyclerView subRcy= helper.getView(R.id.item_plan_sub_rcy);
        TextView state = helper.getView(R.id.item_plan_state);

        // Handed to the sub adapter as its data list.
        List<SkipSetTrain>list = item.getSkipSetTrainList();
        Context context = helper.itemView.getContext();
        // Set on every bind, replacing the manager that a previous bind of a recycled row
        // installed.
        subRcy.setLayoutManager(new LinearLayoutManager(context));
        boolean canTrain = item.isCanTrain();
        // Run status picks the badge text, text color and background: 2, 3, 1 and 0 each have
        // their own label, with 3 and 0 sharing the gray style. Any other value changes nothing on
        // the badge.
        switch (runStatus){
            case 2: //已完成
                state.setText("已完成");
                state.setTextColor(ContextCompat.getColor(context, R.color.color_009AFF));
                state.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_e7f6ff_round_11dp));
                break;
            case 3: //已到期
                state.setText("已到期");
                state.setTextColor(ContextCompat.getColor(context, R.color.color_979797));
                state.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_f5f5f5_round_11dp));
                break;
            case 1: //进行中
                state.setText("进行中");
                state.setTextColor(ContextCompat.getColor(context, R.color.color_17DA1E));
                state.setBackground(ContextCompat.getDrawable(context, R.drawable.green_f2ffa_round_11dp));
                break;
            case 0:
                state.setText("未开始");
                state.setTextColor(ContextCompat.getColor(context, R.color.color_979797));
                state.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_f5f5f5_round_11dp));
                break;
        }
        // Marks the first stage while it has not started; e.g. position 0 with status 0 gives
        // true, while position 0 with status 1 gives false.
        boolean isCourseFirst = position == 0 && runStatus == 0;

        CourseSubAdapter adapter = new CourseSubAdapter(list, skipCourse,item, canTrain, isCourseFirst);
        subRcy.setAdapter(adapter);

    }
}
