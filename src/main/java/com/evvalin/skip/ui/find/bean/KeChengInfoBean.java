package com.evvalin.skip.ui.find.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A free video course with what its detail screen shows: who it suits, its length, the HTML
 * introduction and its lessons.
 */
@Data
public class KeChengInfoBean implements Serializable {
    private int id;
    private String title;
    private String image;
    /** 适用年龄, e.g. "6-12岁". */
    private String applyAge;
    /** 适用体重, e.g. "20-40kg". */
    private String weight;
    /** 适用身高, e.g. "110-150cm". */
    private String height;
    /** Total length of the lessons in minutes. */
    private int totalMinute;
    private int courseNum;
    private String content;
    private List<KeChengVideoBean> videoList;
}
