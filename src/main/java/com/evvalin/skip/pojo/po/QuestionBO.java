package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A problem found in a test video: the moment (seconds into the video at uri) and what is wrong.
 */
@Data
public class QuestionBO implements Serializable {
    private double point;
    private String content;
    private String uri;
}
