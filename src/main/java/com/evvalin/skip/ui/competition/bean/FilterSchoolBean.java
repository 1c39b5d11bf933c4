package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;

import lombok.Data;

/** A school in the records filter; id -1 is the "no filter" entry. */
@Data
public class FilterSchoolBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String schoolName;

    @Override
    public String toString() {
        return schoolName == null ? "" : schoolName;
    }
}
