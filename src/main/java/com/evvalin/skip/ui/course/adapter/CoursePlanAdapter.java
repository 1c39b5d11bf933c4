/*
 * Renders course plan stages as expandable rows, each with a number, a status label, a five-star
 * progress rating and a nested list of the stage's training sets. Every bind builds a fresh
 * CoursePlanSubAdapter for the nested list and passes it the shared SkipCourse, the stage and two
 * flags derived from the row position and run status. The arrow button toggles the nested list
 * between visible and gone. Data starts empty and is supplied through the base adapter.
 */
package com.evvalin.skip.ui.course.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.skip.R;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.ui.course.bean.ResSkipCourseStage;
import com.evvalin.skip.ui.course.bean.SkipCourse;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CoursePlanAdapter extends BaseRvAdapter<ResSkipCourseStage, BaseViewHolder> {

    private Context context;
    private SkipCourse skipCourse;

    public CoursePlanAdapter(Context context, SkipCourse skipCourse) {
        // Starts with an empty list; stages arrive later through the base adapter's data setters.
        super(R.layout.item_course_plan_list, new ArrayList<>());
        this.context = context;
        this.skipCourse = skipCourse;
    }

    @Override
    protected void convert(BaseViewHolder holder, ResSkipCourseStage item) {
        holder.setText(R.id.tv_name, item.getStageName());
        TextView tv_status = holder.getView(R.id.tv_status);
        MaterialRatingBar ratingBar = holder.getView(R.id.ratingBar);
        ImageView iv_open_close = holder.getView(R.id.iv_open_close);
        RecyclerView subRecycleView = holder.getView(R.id.subRecycleView);
        // One-based row number: the first stage shows 1.
        holder.setText(R.id.tv_num, String.valueOf(holder.getAdapterPosition()+1));

        tv_status.setText(item.getRunStatusName());
        // The status label is shown only for stages whose run status is 0 and is hidden for every
        // other status.
        if (item.getRunStatus()==0){
            tv_status.setVisibility(View.VISIBLE);
        }else {
            tv_status.setVisibility(View.GONE);
        }
        // The toggle reads the nested list's current visibility, so the arrow icon tracks the
        // state: a visible list collapses to gone with one arrow, otherwise it expands with the
        // other.
        iv_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subRecycleView.getVisibility()==View.VISIBLE){
                    subRecycleView.setVisibility(View.GONE);
                    iv_open_close.setImageResource(R.mipmap.icon_plan_arrow_b);
                }else {
                    subRecycleView.setVisibility(View.VISIBLE);
                    iv_open_close.setImageResource(R.mipmap.icon_plan_arrow_a);
                }
            }
        });
        ratingBar.setNumStars(5);
        // Progress is out of five; e.g. a current progress of 3 fills three stars and shows "3/5".
        ratingBar.setRating(item.getCurrentProgress());
        holder.setText(R.id.tv_progress,item.getCurrentProgress()+"/5");


        // Training is allowed on the first stage even before it starts, and on any later stage
        // once its run status is not 0; e.g. the second stage with status 0 is locked.
        boolean canTrain= holder.getAdapterPosition()==0||item.getRunStatus()!=0;
        // True only for the first stage while it has not started.
        boolean isCourseFirst=holder.getAdapterPosition()==0&&item.getRunStatus()==0;
        CoursePlanSubAdapter  coursePlanSubAdapter=new CoursePlanSubAdapter(context,skipCourse,item,canTrain,isCourseFirst);
        // The tag marks a recycled nested RecyclerView that already has its divider, so rebinding
        // the row does not stack another decoration on it.
        if (subRecycleView.getTag(R.id.subRecycleView) == null) {
            subRecycleView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .sizeResId(R.dimen.size_list_item_divider_test)
                    .colorResId(R.color.transparent)
                    .build());
            subRecycleView.setTag(R.id.subRecycleView, Boolean.TRUE);
        }
        subRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Leaves scrolling to the outer list.
        subRecycleView.setNestedScrollingEnabled(false);
        subRecycleView.setAdapter(coursePlanSubAdapter);
        // The sub adapter is empty until this call hands it the stage's training sets.
        coursePlanSubAdapter.setNewData(item.getSkipSetTrainList());
    }

}
