package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;

import lombok.Data;

/** An age group of a competition. */
@Data
public class GroupListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
