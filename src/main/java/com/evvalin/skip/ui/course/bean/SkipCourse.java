/*
 * Serializable course description with its stage list, status and purchase flags, and prices kept
 * as strings; Lombok @Data generates getters, setters, equals, hashCode and toString.
 */
package com.evvalin.skip.ui.course.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SkipCourse implements Serializable {

    /**
     * A fixed serialization id lets already serialized instances still load after compatible
     * changes to the fields.
     */
    private static final long serialVersionUID = -6584619598384030043L;
    private String courseIntroduction;
    private String courseName;
    private int courseStageCount;
    private List<CourseStage> courseStageList;
    private int courseStatus;
    private int delStatus;
    private String differenceSkipRecordTime;
    private int id;
    private int skipStatus;
    private String skipStatusName;
    private int isBuy;
    private String originalPrice;
    private String currentPrice;
    private String scorePrice;
    private String imageUrl;
}
