package com.evvalin.skip.ui.train.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页轮播图：图片地址与点击后打开的网页地址。
 */
@Data
public class ImageBean implements Serializable {
    private int id;
    private String url;
    private String jumpUrl;
}
