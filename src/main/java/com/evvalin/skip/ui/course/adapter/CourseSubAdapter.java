/*
 * Binds the training sets of one stage into rows with a cover image, a numbered name, a percentage
 * progress bar with a seal image, a play or lock icon, and study and train buttons. The buttons do
 * not start screens themselves. Each posts a CommonEvent on the default EventBus tagged "ToStudy"
 * or "ToTrain", carrying an Intent that holds the course, the stage, the tapped set and
 * isCourseFirst, and a subscriber reads these extras to navigate. The stage's run status and the
 * canTrain flag, both fixed when CoursePlanAdapter2 builds the adapter, decide how progress and
 * locking are shown.
 */
package com.evvalin.skip.ui.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.common.CommonEvent;
import com.evvalin.skip.ui.course.bean.ResSkipCourseStage;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.course.bean.SkipSetTrain;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseSubAdapter extends BaseQuickAdapter<SkipSetTrain, BaseViewHolder> {


    private SkipCourse skipCourse;
    private ResSkipCourseStage skipCourseStage;
    private boolean canTrain;
    private boolean isCourseFirst;

    public CourseSubAdapter(@Nullable List<SkipSetTrain> data, SkipCourse skipCourse, ResSkipCourseStage item, boolean canTrain, boolean isCourseFirst) {
        super(R.layout.item_plan_sub_layout, data);
        this.skipCourse = skipCourse;
        this.skipCourseStage = item;
        this.canTrain = canTrain;
        this.isCourseFirst = isCourseFirst;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SkipSetTrain item) {
        ImageView imageView = helper.getView(R.id.item_plan_sub_img);
        Context context = helper.itemView.getContext();
        // The cover is center-cropped first and then given 5-pixel rounded corners.
        Glide.with(helper.itemView).load(item.getSkipCourseImage()).apply(new RequestOptions().transforms(new CenterCrop(), new
                RoundedCorners(5))).into(imageView);
        // One-based numbering: the third set named X shows "3.X".
        helper.setText(R.id.item_plan_sub_name, (helper.getAdapterPosition() + 1) + "." + item.getTrainName());

        ProgressBar sub_psb = helper.getView(R.id.item_plan_sub_progress);
        TextView progress_tv = helper.getView(R.id.item_progress_value_tv);
        ImageView state_iv = helper.getView(R.id.item_video_play_state);
        CheckedTextView item_btn_study = helper.getView(R.id.item_btn_study);
        CheckedTextView item_btn_train = helper.getView(R.id.item_btn_train);
        ImageView stageIv=  helper.getView(R.id.item_plan_sub_state_iv);
        int currentProgress = item.getPassGroupNum();
        int groupNum = item.getGroupNum();
        // The stage's status, not the set's, controls the progress block: with status 3 the bar,
        // percentage and seal are not touched in this bind.
        int skipStatus = skipCourseStage.getRunStatus();
        if (skipStatus != 3){
            // Percentage of passed groups out of all groups; zero passes gives 0 without dividing.
            // E.g. 3 of 4 gives 75.0, and 5 of 4 gives 125.0, which the next check caps at 100.
            float progress = currentProgress == 0 ? 0 : (float) currentProgress / groupNum * 100.0F;
            if (progress >= 100.f) {
                progress = 100.f;
            }
            // The cast truncates, so 2 of 3 (66.67) shows 66%.
            int intProgress = (int) progress;
            sub_psb.setProgress(intProgress);
            progress_tv.setText(intProgress + "%");
            // The seal follows the float value: 0 gives the not-started seal, anything between 0
            // and 100 gives the in-progress one, and 100 gives the completed one.
            if (progress == 0){
                stageIv.setImageResource(R.drawable.pic_seal_no);
            }else if (progress>0&&progress<100){
                stageIv.setImageResource(R.drawable.pic_seal_conduct);
            }else{
                stageIv.setImageResource(R.drawable.pic_seal_completed);
            }
        }
        // Unlocked sets show a play icon. Locked ones get a dark overlay on the cover, plus a lock
        // icon unless the stage status is 3.
        if (canTrain) {
            state_iv.setImageResource(R.drawable.icon_bofang3);
        } else {
            if (skipStatus!=3)
            state_iv.setImageResource(R.drawable.icon_lock2);
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.picture_color_black_80), PorterDuff.Mode.SRC_ATOP);
        }
        // Both buttons follow canTrain, so a locked set cannot post either event.
        item_btn_study.setEnabled(canTrain);
        item_btn_train.setEnabled(canTrain);

        item_btn_study.setOnClickListener(v -> {
            //到课程学习页面
            Intent intent = new Intent();
            intent.putExtra("skipCourse", skipCourse);
            intent.putExtra("skipCourseStage", skipCourseStage);
            intent.putExtra("skipSetTrain", item);
            intent.putExtra("isCourseFirst", isCourseFirst);
            EventBus.getDefault().post(new CommonEvent("ToStudy",intent));
        });

        item_btn_train.setOnClickListener(v -> {
            //到课程训练页面
            Intent intent = new Intent();
            intent.putExtra("skipCourse", skipCourse);
            intent.putExtra("skipCourseStage", skipCourseStage);
            intent.putExtra("skipSetTrain", item);
            intent.putExtra("isCourseFirst", isCourseFirst);
            EventBus.getDefault().post(new CommonEvent("ToTrain",intent));
        });


    }
}
