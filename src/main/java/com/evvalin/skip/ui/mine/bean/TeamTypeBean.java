package com.evvalin.skip.ui.mine.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A kind of team, e.g. "班级小队"; pickers show its name.
 */
@Data
public class TeamTypeBean implements Serializable {
    private int id;
    private String typeName;

    @Override
    public String toString() {
        return typeName;
    }
}
