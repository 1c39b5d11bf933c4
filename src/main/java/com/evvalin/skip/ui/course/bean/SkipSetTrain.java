/*
 * Serializable training item that CourseStudyActivity reads from an intent extra; Lombok's @Data
 * supplies accessors, equals and hashCode.
 */
package com.evvalin.skip.ui.course.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 课程阶段中的一项训练：每组次数、组数、每组时长，以及用户已通过的组数
 */
@Data
public class SkipSetTrain implements Serializable {
    private static final long serialVersionUID = 4032188640934521977L;
    private int id;
    private int courseStageId;
    private String trainName;
    /** 组数 */
    private int groupNum;
    /** 每组次数 */
    private int timesNumGroup;
    /** 每组训练时长（秒） */
    private int trainTime;
    /** 训练介绍（HTML） */
    private String trainIntroduction;
    private String trainVideoUrl;
    private String skipCourseImage;
    /** 当前用户已通过的组数 */
    private int passGroupNum;
    /** 当前用户最近一次得分 */
    private String trainScore;
    private int delStatus;
}
