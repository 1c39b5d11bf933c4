package com.evvalin.skip.ui.train.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.course.bean.SkipCourse;

import java.util.List;

/**
 * Shows one course card. Bought courses hide the price and show a progress badge; other courses
 * show the price and hide the badge.
 */
public class CourseImageAdapter extends BaseQuickAdapter<SkipCourse, BaseViewHolder> {
    public CourseImageAdapter(@Nullable List<SkipCourse> data) {
        super(R.layout.item_course_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkipCourse item) {
        ImageView itemView = helper.getView(R.id.item_course_image);
        TextView price = helper.getView(R.id.item_course_price);
        Group priceGroup = helper.getView(R.id.price_group);

        // If the image fails to load, the card shows pic_home_1 instead of staying blank.
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.pic_home_1);
        Glide.with(helper.itemView).load(item.getImageUrl()).apply(requestOptions).into(itemView);

        ImageView state = helper.getView(R.id.item_course_state);


        // The price text is always set, even when hidden, and gets a "¥" prefix: a price of 9.9
        // shows as "¥9.9".
        helper.setText(R.id.item_course_name, item.getCourseName()).
                setText(R.id.item_course_price, "¥" + item.getCurrentPrice());
        // Only isBuy == 1 counts as bought. skipStatus 0 to 3 picks the not-started, in-progress,
        // completed or expired badge.
        if (item.getIsBuy() == 1) {
            priceGroup.setVisibility(View.GONE);
            state.setVisibility(View.VISIBLE);
            switch (item.getSkipStatus()) {
                case 0:
                    state.setImageResource(R.drawable.pic_no);
                    break;
                case 1:
                    state.setImageResource(R.drawable.pic_conduct);
                    break;
                case 2:
                    state.setImageResource(R.drawable.pic_completed);
                    break;
                case 3:
                    state.setImageResource(R.drawable.pic_expired);
                    break;
            }
        } else {
            priceGroup.setVisibility(View.VISIBLE);
            state.setVisibility(View.GONE);
        }


    }
}
