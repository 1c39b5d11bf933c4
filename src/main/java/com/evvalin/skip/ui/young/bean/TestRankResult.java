/*
 * Carries one ranking row: two descriptive strings (gradeClass and nickName) and four integers for
 * skip totals, the user id and the rank. It is serializable, so rows can be passed whole between
 * screens inside RankResult. Its equals and hashCode cover all six fields, which RankResult relies
 * on when it compares or hashes its entries.
 */
package com.evvalin.skip.ui.young.bean;

import java.io.Serializable;

public class TestRankResult implements Serializable {

    /**
     * Both strings may be null. Equality and hashing treat a null string as a value of its own,
     * distinct from the empty string.
     */
    private String gradeClass;
    private String nickName;
    private int totalSkipNum;
    private int totalSkipTime;
    private int userId;
    private int userRank;

    /**
     * Two rows are equal only when all six fields match, so the same user with a different rank or
     * total counts as a different row. The other object's canEqual is checked first so that a
     * subclass can refuse equality in both directions.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TestRankResult)) return false;
        final TestRankResult other = (TestRankResult) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$gradeClass = this.getGradeClass();
        final Object other$gradeClass = other.getGradeClass();
        if (this$gradeClass == null ? other$gradeClass != null : !this$gradeClass.equals(other$gradeClass))
            return false;
        final Object this$nickName = this.getNickName();
        final Object other$nickName = other.getNickName();
        if (this$nickName == null ? other$nickName != null : !this$nickName.equals(other$nickName)) return false;
        if (this.getTotalSkipNum() != other.getTotalSkipNum()) return false;
        if (this.getTotalSkipTime() != other.getTotalSkipTime()) return false;
        if (this.getUserId() != other.getUserId()) return false;
        if (this.getUserRank() != other.getUserRank()) return false;
        return true;
    }

    /**
     * Override in any subclass that adds state to equals, so that mixed comparisons return false
     * both ways.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TestRankResult;
    }

    /**
     * Folds fields in declaration order as result*59 plus the value, with 43 standing in for a
     * null string. For example, null gradeClass and null nickName give (1*59+43)*59+43 = 6061
     * before the four integers are folded in. Larger totals overflow int and wrap, which keeps the
     * result valid as a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $gradeClass = this.getGradeClass();
        result = result * PRIME + ($gradeClass == null ? 43 : $gradeClass.hashCode());
        final Object $nickName = this.getNickName();
        result = result * PRIME + ($nickName == null ? 43 : $nickName.hashCode());
        result = result * PRIME + this.getTotalSkipNum();
        result = result * PRIME + this.getTotalSkipTime();
        result = result * PRIME + this.getUserId();
        result = result * PRIME + this.getUserRank();
        return result;
    }

    public void setGradeClass(String gradeClass) {
        this.gradeClass = gradeClass;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTotalSkipNum(int totalSkipNum) {
        this.totalSkipNum = totalSkipNum;
    }

    public void setTotalSkipTime(int totalSkipTime) {
        this.totalSkipTime = totalSkipTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }

    @Override
    public String toString() {
        // Null strings print as null, and the integers print in decimal.
        return "TestRankResult(gradeClass=" + this.getGradeClass() + ", nickName=" + this.getNickName() + ", totalSkipNum=" + this.getTotalSkipNum() + ", totalSkipTime=" + this.getTotalSkipTime() + ", userId=" + this.getUserId() + ", userRank=" + this.getUserRank() + ")";
    }

    public String getGradeClass() {
        return this.gradeClass;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getTotalSkipNum() {
        return this.totalSkipNum;
    }

    public int getTotalSkipTime() {
        return this.totalSkipTime;
    }

    public int getUserId() {
        return this.userId;
    }

    public int getUserRank() {
        return this.userRank;
    }
}
