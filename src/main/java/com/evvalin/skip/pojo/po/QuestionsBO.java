package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A question asked in the Q&A section, with its answer.
 */
@Data
public class QuestionsBO implements Serializable {
    private int id;
    private int classId;
    private String title;
    private String content;
    private String image;
    private String answer;
    private String userName;
    private String userImage;
    private String createDate;
}
