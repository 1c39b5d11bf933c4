package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A feedback message of the user with the answer, if any.
 */
@Data
public class FeedBackBO implements Serializable {
    private int id;
    private String content;
    private String reply;
    private String createDate;
    private String replyDate;
}
