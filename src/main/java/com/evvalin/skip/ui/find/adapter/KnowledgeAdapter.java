/*
 * Binds one knowledge article per row: Glide loads the cover image into the row's ImageView, and
 * the title, the author prefixed with 作者 and the release date are set as text.
 */
package com.evvalin.skip.ui.find.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.ZhiShiBO;

import java.util.List;

/**
 * One knowledge article a row: cover, title, author and release date, laid out like the collected
 * knowledge rows of "my collection".
 */
public class KnowledgeAdapter extends BaseQuickAdapter<ZhiShiBO, BaseViewHolder> {

    public KnowledgeAdapter(@Nullable List<ZhiShiBO> data) {
        super(R.layout.item_knowledge_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiShiBO item) {
        ImageView imageView = helper.getView(R.id.item_knowledge_image);
        // The request is tied to the row view, so when a recycled row is bound again its new load
        // replaces the earlier one on the same ImageView.
        Glide.with(helper.itemView).load(item.getImage()).into(imageView);
        helper.setText(R.id.item_knowledge_title, item.getTitle())
                .setText(R.id.item_knowledge_author, "作者  " + item.getReleaseName())
                .setText(R.id.item_knowledge_time, item.getReleaseDate());
    }
}
