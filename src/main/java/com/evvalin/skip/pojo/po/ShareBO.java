package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * What an app share shows: title, text, link and picture.
 */
@Data
public class ShareBO implements Serializable {
    private String title;
    private String content;
    private String url;
    private String image;
}
