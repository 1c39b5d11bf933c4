package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;

import lombok.Data;

/** How many gamers of a group go on from a stage (text, so that setText shows it as is). */
@Data
public class RiseListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String groupName;
    private String riseNum;
}
