package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;

import lombok.Data;

/** A class in the records filter; id -1 is the "no filter" entry. */
@Data
public class FilterClassBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String className;

    @Override
    public String toString() {
        return className == null ? "" : className;
    }
}
