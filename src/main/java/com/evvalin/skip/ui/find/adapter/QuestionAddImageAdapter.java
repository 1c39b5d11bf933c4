package com.evvalin.skip.ui.find.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.pojo.vo.AddQuestionVO;

import java.util.List;

/**
 * The image grid of a new question: each uploaded image with its delete button (an item-child
 * click), and the "add picture" tile for the entry marked as local image.
 */
public class QuestionAddImageAdapter extends BaseQuickAdapter<AddQuestionVO, BaseViewHolder> {

    public QuestionAddImageAdapter(@Nullable List<AddQuestionVO> data) {
        super(R.layout.item_question_add_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddQuestionVO item) {
        ImageView imageView = helper.getView(R.id.item_question_image);
        if (item.isLocalImage()) {
            Glide.with(helper.itemView).clear(imageView);
            imageView.setImageResource(R.drawable.icon_add_picture);
            helper.setGone(R.id.item_question_delete, false);
        } else {
            Glide.with(helper.itemView).load(item.getImage()).into(imageView);
            helper.setGone(R.id.item_question_delete, true);
            helper.addOnClickListener(R.id.item_question_delete);
        }
    }
}
