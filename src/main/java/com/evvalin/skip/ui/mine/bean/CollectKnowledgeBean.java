package com.evvalin.skip.ui.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * A collected knowledge article; in the collection list it is item type 1. id is the article's id.
 */
@Data
public class CollectKnowledgeBean implements Serializable, MultiItemEntity {
    private int id;
    private String title;
    private String image;
    private String releaseName;
    private String releaseDate;

    @Override
    public int getItemType() {
        return 1;
    }
}
