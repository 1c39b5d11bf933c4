/*
 * Lists the user's courses. Each row shows the course name, the time since the last jump record, a
 * status label on a background image chosen by status, and a cover picture that is the same for
 * every course.
 */
package com.evvalin.skip.ui.course.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.ui.course.bean.SkipCourse;

import java.util.ArrayList;

public class HomeCourseAdapter extends BaseRvAdapter<SkipCourse, BaseViewHolder> {
    private Context context;
    public HomeCourseAdapter(Context context) {
        // Starts empty; courses arrive through the base adapter's data setters.
        super(R.layout.item_fragment_course_main_list_item, new ArrayList<SkipCourse>());
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SkipCourse item) {
        holder.setText(R.id.tv_name,item.getCourseName());
        // A value of "0" shows a fixed label; any other value gets a suffix appended, e.g. 5
        // becomes 5 followed by the suffix.
        holder.setText(R.id.tv_last_train_time,"0".equals(item.getDifferenceSkipRecordTime())?"刚刚":item.getDifferenceSkipRecordTime()+"前");
        TextView statusView = holder.getView(R.id.tv_status);
        statusView.setText(item.getSkipStatusName());
        // Statuses 0 to 3 each pick a background image; any other status leaves the background
        // unchanged.
        switch (item.getSkipStatus()){
            case 0:
                statusView.setBackground(context.getResources().getDrawable(R.mipmap.my_course_blue));
                break;
            case 1:
                statusView.setBackground(context.getResources().getDrawable(R.mipmap.my_course_green));
                break;
            case 2:
                statusView.setBackground(context.getResources().getDrawable(R.mipmap.my_course_gray));
                break;
            case 3:
                statusView.setBackground(context.getResources().getDrawable(R.mipmap.my_course_yellow));
                break;
        }

        // FitCenter runs first, then the corners are rounded with a 30-pixel radius.
        RequestOptions r=RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new FitCenter(), new RoundedCorners(30)));
        // The same bundled picture is loaded for every course; the item's data does not choose the
        // image.
        Glide.with(context).load(R.mipmap.pic_home_curriculum_1).apply(r).into((ImageView) holder.getView(R.id.iv_image));

    }
}
