/*
 * Serializable stage-information record that nests a list of SkipSetTrain entries. @Data generates
 * its accessors, and because canTrain is a primitive boolean its getter is isCanTrain().
 */
package com.evvalin.skip.ui.course.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 课程阶段信息
 */
@Data
public class ResSkipCourseStage implements Serializable {


    private int courseStageID;
    private int currentProgress;
    private int runStatus;
    private String runStatusName;
    private List<SkipSetTrain> skipSetTrainList;
    private String stageName;
    private int trainDays;
    private boolean canTrain;


}
