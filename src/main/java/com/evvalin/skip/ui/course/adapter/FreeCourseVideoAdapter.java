/*
 * Shows free course entries as rows with the title, the lesson count followed by a fixed suffix,
 * and a cover loaded by Glide from the item's image with 3-pixel rounded corners.
 */
package com.evvalin.skip.ui.course.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.KechengBO;

import java.util.List;

public class FreeCourseVideoAdapter extends BaseQuickAdapter<KechengBO, BaseViewHolder> {

    public FreeCourseVideoAdapter(@Nullable List<KechengBO> data) {
        super(R.layout.item_free_course_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KechengBO item) {
        helper.setText(R.id.item_course_name,item.getTitle())
                .setText(R.id.item_course_num,item.getCourseNum()+"节课");


        ImageView imageView = helper.getView(R.id.item_course_image);

        // The request is started from the row view, so Glide ties it to the lifecycle of the
        // screen holding that view.
        Glide.with(helper.itemView).load(item.getImage())
                .apply(new RequestOptions().transforms(new RoundedCorners(3)))
                .into(imageView);
    }
}
