package com.evvalin.skip.pojo.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * One block of a question being posted: an uploaded image (image holds the path the server gave
 * back) or the text (font). localImage marks the grid's "add picture" tile, which is never sent.
 */
@Data
public class AddQuestionVO implements Serializable {
    private boolean localImage;
    private String image;
    private String font;
}
