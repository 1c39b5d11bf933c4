/*
 * Pairs an option name with its list of sub-option strings. Because of the explicit constructor,
 * @Data adds no other constructor.
 */
package com.evvalin.skip.ui.course.bean;

import java.util.List;

import lombok.Data;

/**
 * 选项名称及其子选项列表
 */
@Data
public class OptionsBean {
    private String name;
    private List<String> sonList;

    /**
     * Stores the list reference as given, so later changes to that list by the caller show through
     * here.
     */
    public OptionsBean(String name, List<String> sonList) {
        this.name = name;
        this.sonList = sonList;
    }
}
