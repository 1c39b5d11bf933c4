package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A message to the user. status 0 is unread; referenceId/referenceData point at what it is about.
 */
@Data
public class MessageBO implements Serializable {
    private int id;
    private String title;
    private String content;
    private String createDate;
    private int status;
    private String type;
    private int referenceId;
    private String referenceData;
}
