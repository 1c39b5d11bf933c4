package com.evvalin.skip.ui.find.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One lesson of a video course.
 */
@Data
public class KeChengVideoBean implements Serializable {
    private int id;
    private String title;
    private String videoUrl;
    /** Length in seconds. */
    private int videoLength;
}
