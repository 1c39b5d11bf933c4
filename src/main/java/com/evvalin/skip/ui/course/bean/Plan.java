/*
 * Serializable training-plan record whose four fields get accessors, equals, hashCode and toString
 * from Lombok's @Data.
 */
package com.evvalin.skip.ui.course.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 训练计划
 */
@Data
public class Plan implements Serializable {

    private int id;
    private int status;
    private int trainLength;
    private String videoTitle;

}
