/*
 * Shows a mixed list of saved items: type 1 entries render as knowledge articles and every other
 * type as a video course, each with its own layout registered in the constructor. convert
 * dispatches on getItemType and casts, so type 1 items must be CollectKnowledgeBean and every
 * other item a ShouCangBO.
 */
package com.evvalin.skip.ui.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.ShouCangBO;
import com.evvalin.skip.ui.mine.bean.CollectKnowledgeBean;

import java.util.List;

public class MyCollectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    public static final int BEAN_TYPE_KNOWLEDGE =1;

    public static final int BEAN_TYPE_VIDEO =2;

    public MyCollectAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each type code must be registered with a layout before rows are inflated, since the base
        // class picks the layout by item type.
        addItemType(BEAN_TYPE_KNOWLEDGE, R.layout.item_knowledge_layout);
        addItemType(BEAN_TYPE_VIDEO, R.layout.item_free_course_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity bean) {
        if(bean.getItemType()==BEAN_TYPE_KNOWLEDGE){
            //知识
            setKnowledge(helper, (CollectKnowledgeBean) bean);
        }else {
            //视频
            setVideoCourse(helper, (ShouCangBO) bean);
        }
    }

    private void setVideoCourse(BaseViewHolder helper, ShouCangBO course) {

        // The lesson count is followed by the unit 节课, so 12 shows as 12节课.
        helper.setText(R.id.item_course_name, course.getTitle())
                .setText(R.id.item_course_num,course.getCourseNum()+"节课");

        ImageView imageView = helper.getView(R.id.item_course_image);
        // RoundedCorners takes its radius in pixels, so the cover gets 3 px corners.
        Glide.with(helper.itemView).load(course.getImage())
                .apply(new RequestOptions().transforms(new RoundedCorners(3)))
                .into(imageView);
    }

    private void setKnowledge(BaseViewHolder helper, CollectKnowledgeBean bean) {
        ImageView imageView = helper.getView(R.id.item_knowledge_image);
        Glide.with(helper.itemView).load(bean.getImage()).into(imageView);
        // The author line puts a label and two spaces before the release name.
        helper.setText(R.id.item_knowledge_author,"作者  "+bean.getReleaseName())
                .setText(R.id.item_knowledge_title, bean.getTitle())
                .setText(R.id.item_knowledge_time, bean.getReleaseDate());
    }
}
