/*
 * Lists the training sets of one stage; each row offers a learn button and a train button that
 * open CourseStudyActivity or CourseTrainMainActivity. Both launches carry the same four extras:
 * the course, the stage, the clicked training set and the isCourseFirst flag, all fixed when
 * CoursePlanAdapter created this adapter. Whether the buttons respond depends on the canTrain flag
 * passed in, and a completion icon appears only for a full score.
 */
package com.evvalin.skip.ui.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.ui.course.activity.CourseStudyActivity;
import com.evvalin.skip.ui.course.activity.CourseTrainMainActivity;
import com.evvalin.skip.ui.course.bean.ResSkipCourseStage;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.course.bean.SkipSetTrain;

import java.util.ArrayList;

@Deprecated
public class CoursePlanSubAdapter extends BaseRvAdapter<SkipSetTrain, BaseViewHolder> {

    private Context context;
    private SkipCourse skipCourse;
    private ResSkipCourseStage skipCourseStage;
    private boolean canTrain;
    private boolean isCourseFirst;

    public CoursePlanSubAdapter(Context context, SkipCourse skipCourse, ResSkipCourseStage item, boolean canTrain, boolean isCourseFirst) {
        // Starts empty; CoursePlanAdapter fills it with setNewData after construction.
        super(R.layout.item_course_plan_sub_list, new ArrayList<>());
        this.context = context;
        this.skipCourse = skipCourse;
        this.skipCourseStage = item;
        this.canTrain = canTrain;
        this.isCourseFirst = isCourseFirst;
    }

    @Override
    protected void convert(BaseViewHolder holder, SkipSetTrain item) {
        holder.setText(R.id.tv_name, item.getTrainName());
        TextView tv_learn = holder.getView(R.id.tv_learn);
        TextView tv_train = holder.getView(R.id.tv_train);
        ImageView iv_complete = holder.getView(R.id.iv_complete);

        // The score is compared as text, so only exactly "5" shows the icon; null or any other
        // string hides it.
        if ("5".equals(item.getTrainScore())){
            iv_complete.setVisibility(View.VISIBLE);
        }else {
            iv_complete.setVisibility(View.GONE);
        }

        //到课程学习页面
        tv_learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CourseStudyActivity.class);
                intent.putExtra("skipCourse",skipCourse);
                intent.putExtra("skipCourseStage",skipCourseStage);
                intent.putExtra("skipSetTrain",item);
                intent.putExtra("isCourseFirst",isCourseFirst);
                // The new-task flag lets startActivity run from a context that is not an Activity,
                // since the adapter holds only a plain Context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        //到课程训练页面
        tv_train.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CourseTrainMainActivity.class);
                intent.putExtra("skipCourse",skipCourse);
                intent.putExtra("skipCourseStage",skipCourseStage);
                intent.putExtra("skipSetTrain",item);
                intent.putExtra("isCourseFirst",isCourseFirst);
                // Same flag and reason as the learn launch.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        // Disabled views deliver no clicks, so both launches are blocked when canTrain is false.
        tv_learn.setEnabled(canTrain);
        tv_train.setEnabled(canTrain);

    }

}
