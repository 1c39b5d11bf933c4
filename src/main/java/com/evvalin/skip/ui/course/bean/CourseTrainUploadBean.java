/*
 * Holds the parameters of one course-training upload in ten fields, each with a plain getter and
 * setter that do no validation. Int fields stay 0 and skipDateTime and skipScore stay null until a
 * caller sets them.
 */
package com.evvalin.skip.ui.course.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 课程训练上传参数
 */
public class CourseTrainUploadBean implements Serializable {

    /**
     * A fixed UID keeps serialized instances readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 2116249656196617458L;
    private int courseStageId;
    private int delStatus;
    private int skipCourseId;
    private Date skipDateTime;
    private int skipGroupNum;
    private int skipKeepTime;
    /**
     * The score is kept as a String, unlike the other numeric fields, so it may carry any text
     * format the caller chooses.
     */
    private String skipScore;
    private int skipSetTrainId;
    private int skipTimesNumGroup;
    private int userInfoId;

    public int getCourseStageId() {
        return courseStageId;
    }

    public void setCourseStageId(int courseStageId) {
        this.courseStageId = courseStageId;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public int getSkipCourseId() {
        return skipCourseId;
    }

    public void setSkipCourseId(int skipCourseId) {
        this.skipCourseId = skipCourseId;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this bean's
     * value.
     */
    public Date getSkipDateTime() {
        return skipDateTime;
    }

    /**
     * The passed Date reference is stored as is, so later changes to it by the caller show through
     * here.
     */
    public void setSkipDateTime(Date skipDateTime) {
        this.skipDateTime = skipDateTime;
    }

    public int getSkipGroupNum() {
        return skipGroupNum;
    }

    public void setSkipGroupNum(int skipGroupNum) {
        this.skipGroupNum = skipGroupNum;
    }

    public int getSkipKeepTime() {
        return skipKeepTime;
    }

    public void setSkipKeepTime(int skipKeepTime) {
        this.skipKeepTime = skipKeepTime;
    }

    public String getSkipScore() {
        return skipScore;
    }

    public void setSkipScore(String skipScore) {
        this.skipScore = skipScore;
    }

    public int getSkipSetTrainId() {
        return skipSetTrainId;
    }

    public void setSkipSetTrainId(int skipSetTrainId) {
        this.skipSetTrainId = skipSetTrainId;
    }

    public int getSkipTimesNumGroup() {
        return skipTimesNumGroup;
    }

    public void setSkipTimesNumGroup(int skipTimesNumGroup) {
        this.skipTimesNumGroup = skipTimesNumGroup;
    }

    public int getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(int userInfoId) {
        this.userInfoId = userInfoId;
    }
}
