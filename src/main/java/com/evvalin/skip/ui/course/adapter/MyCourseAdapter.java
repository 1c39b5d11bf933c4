/*
 * Binds each SkipCourse to a row showing the course name, a status badge and a rounded cover
 * image. The status name text comes straight from the item. The status code only picks the badge's
 * background drawable and text colour from a fixed set of four. The stored context is used both
 * for resource lookups and as the Glide request scope.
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

/**
 * 我的课程
 */
public class MyCourseAdapter extends BaseRvAdapter<SkipCourse, BaseViewHolder> {
    private Context context;

    /**
     * The context must not be null, because every bind uses it for resources and for Glide.with.
     */
    public MyCourseAdapter(Context context) {
        super(R.layout.item_my_course, new ArrayList<SkipCourse>());
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkipCourse item) {
        helper.setText(R.id.tv_name,item.getCourseName());
        // The view is fetched directly because its background and colour are set below, beyond
        // what the helper's setText chain does here.
        TextView tv_status=helper.getView(R.id.tv_status);
        tv_status.setText(item.getSkipStatusName());

        // Codes other than 0–3 leave the view's current background and text colour as they are,
        // while its text is still updated above.
        switch(item.getSkipStatus()){
            case 0:
                tv_status.setBackground(context.getResources().getDrawable(R.drawable.course_status_gray_bg));
                tv_status.setTextColor(context.getResources().getColor(R.color.course_status_gray));
                break;
            case 1:
                tv_status.setBackground(context.getResources().getDrawable(R.drawable.course_status_green_bg));
                tv_status.setTextColor(context.getResources().getColor(R.color.course_status_green));
                break;
            case 2:
                tv_status.setBackground(context.getResources().getDrawable(R.drawable.course_status_blue_bg));
                tv_status.setTextColor(context.getResources().getColor(R.color.course_status_blue));
                break;
            case 3:
                tv_status.setBackground(context.getResources().getDrawable(R.drawable.course_status_yellow_bg));
                tv_status.setTextColor(context.getResources().getColor(R.color.course_status_yellow));
                break;
        }

        //请求参数
        // The corner radius of 10 is in pixels.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new FitCenter(), new RoundedCorners(10)));

        // Every row loads the same bundled mipmap, whatever the item holds.
        Glide.with(context).load(R.mipmap.my_course_1)
                .apply(options).into((ImageView) helper.getView(R.id.image));
    }
}
