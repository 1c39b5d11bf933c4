package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;

import lombok.Data;

/** A competition in the records filter; id -1 is the "no filter" entry. */
@Data
public class FilterCompetitionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
