/*
 * Serializable course-stage record whose getters, setters, equals, hashCode and toString come from
 * Lombok's @Data, with a fixed serialVersionUID.
 */
package com.evvalin.skip.ui.course.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 课程阶段
 */
@Data
public class CourseStage implements Serializable {

    private static final long serialVersionUID = -805807176152976544L;
    private int id;
    private int isLast;
    private int isFirst;
    private int skipCourseId;
    private String stageName;
}
