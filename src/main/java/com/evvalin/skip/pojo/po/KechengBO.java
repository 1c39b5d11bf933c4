package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A free video course: title, cover image and the number of lessons.
 */
@Data
public class KechengBO implements Serializable {
    private int id;
    private String title;
    private String image;
    private int courseNum;
    private String content;
    private int classId;
}
