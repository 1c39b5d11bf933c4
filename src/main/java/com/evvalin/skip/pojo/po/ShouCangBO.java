package com.evvalin.skip.pojo.po;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * A collected video course; in the collection list it is item type 2.
 */
@Data
public class ShouCangBO implements Serializable, MultiItemEntity {
    private int id;
    private String title;
    private String image;
    private int courseNum;

    @Override
    public int getItemType() {
        return 2;
    }
}
