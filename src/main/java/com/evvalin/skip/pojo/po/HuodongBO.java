package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * An activity (event) the user can join; joinStatus 2 means it has ended.
 */
@Data
public class HuodongBO implements Serializable {
    private int id;
    private String title;
    private String content;
    private String image;
    private String timeBucket;
    private int joinStatus;
    private String schoolCrowd;
    private int isMember;
    private int isFull;
    private int registered;
    private int resultType;
}
