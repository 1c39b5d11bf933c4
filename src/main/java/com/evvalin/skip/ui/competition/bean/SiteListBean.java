package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * An area (only id and name) or a match site (name, address and the name of its area).
 */
@Data
public class SiteListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    private String address;
    private String areaName;

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
