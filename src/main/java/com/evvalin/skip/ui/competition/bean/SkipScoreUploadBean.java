/*
 * Serializable record of one skip-rope score upload. It holds break and skip counts, a duration,
 * the sign-up, site and stage ids the score belongs to, and create and update timestamps as
 * strings. Each field is independent with a plain getter and setter, and nothing checks ranges or
 * consistency between fields.
 */
package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;

public class SkipScoreUploadBean implements Serializable {
    private static final long serialVersionUID = -453657482916889396L;
    /**
     * {"breakNum":0,"createTime":"","updateTime":"","signUpId":0,"siteId":0,"skipDuration":0,"skipNum":0,"stageId":0}
     */
    private int breakNum;
    /**
     * Timestamps are plain strings: no format is parsed or checked here, so whatever the caller
     * sets is carried as is.
     */
    private String createTime;
    private String updateTime;
    /**
     * The int ids default to 0 when never set, which matches the zeros in the sample JSON above.
     */
    private int signUpId;
    private int siteId;
    /**
     * Duration and counts are unbounded ints, and negative values are not rejected.
     */
    private int skipDuration;
    private int skipNum;
    private int stageId;

    public int getBreakNum() {
        return breakNum;
    }

    public void setBreakNum(int breakNum) {
        this.breakNum = breakNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getSignUpId() {
        return signUpId;
    }

    public void setSignUpId(int signUpId) {
        this.signUpId = signUpId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getSkipDuration() {
        return skipDuration;
    }

    public void setSkipDuration(int skipDuration) {
        this.skipDuration = skipDuration;
    }

    public int getSkipNum() {
        return skipNum;
    }

    public void setSkipNum(int skipNum) {
        this.skipNum = skipNum;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }
}
