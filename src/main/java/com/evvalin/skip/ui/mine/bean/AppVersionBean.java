package com.evvalin.skip.ui.mine.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The newest app release: its version code and name, where to get it and what changed.
 */
@Data
public class AppVersionBean implements Serializable {
    private int versionCode;
    private String versionName;
    private String url;
    private String content;
}
