/*
 * Stores one PK match record: integer counts, score and result codes, and text forms of the
 * result, the start date and the skip time. It is serializable for passing between screens, and
 * equals, hashCode and toString all cover the same twelve fields. Setters store values unchecked,
 * so any consistency between the integer and text forms of a field is up to whoever fills the
 * object.
 */
package com.evvalin.skip.ui.young.bean;

import java.io.Serializable;

public class UserPkRecord implements Serializable {

    private int id;
    private int pkBreakNum;
    private int pkFraction;
    private int pkGrade;
    /**
     * The integer result and the text in pkResultName are separate fields and are compared
     * separately, so a record whose code and text disagree is still accepted.
     */
    private int pkResult;
    private String pkResultName;
    private int pkSkipNum;
    /**
     * Both start fields are strings and are compared as exact text. Two records whose times are
     * equal but formatted differently count as unequal.
     */
    private String pkSkipStartDate;
    private String pkSkipStartDateTime;
    /**
     * The skip time is kept twice, as an int and as text in pkSkipTimeInfo, and nothing here
     * derives one from the other.
     */
    private int pkSkipTime;
    private String pkSkipTimeInfo;
    private int userPkId;

    /**
     * Seven ints are compared with != and five strings with a null-safe check, so two records
     * match only if all twelve fields are identical. A null string equals only another null
     * string.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserPkRecord)) return false;
        final UserPkRecord other = (UserPkRecord) o;
        // Checking the other object's canEqual keeps a.equals(b) and b.equals(a) in agreement when
        // a subclass restricts equality.
        if (!other.canEqual((Object) this)) return false;
        if (this.getId() != other.getId()) return false;
        if (this.getPkBreakNum() != other.getPkBreakNum()) return false;
        if (this.getPkFraction() != other.getPkFraction()) return false;
        if (this.getPkGrade() != other.getPkGrade()) return false;
        if (this.getPkResult() != other.getPkResult()) return false;
        final Object this$pkResultName = this.getPkResultName();
        final Object other$pkResultName = other.getPkResultName();
        if (this$pkResultName == null ? other$pkResultName != null : !this$pkResultName.equals(other$pkResultName))
            return false;
        if (this.getPkSkipNum() != other.getPkSkipNum()) return false;
        final Object this$pkSkipStartDate = this.getPkSkipStartDate();
        final Object other$pkSkipStartDate = other.getPkSkipStartDate();
        if (this$pkSkipStartDate == null ? other$pkSkipStartDate != null : !this$pkSkipStartDate.equals(other$pkSkipStartDate))
            return false;
        final Object this$pkSkipStartDateTime = this.getPkSkipStartDateTime();
        final Object other$pkSkipStartDateTime = other.getPkSkipStartDateTime();
        if (this$pkSkipStartDateTime == null ? other$pkSkipStartDateTime != null : !this$pkSkipStartDateTime.equals(other$pkSkipStartDateTime))
            return false;
        if (this.getPkSkipTime() != other.getPkSkipTime()) return false;
        final Object this$pkSkipTimeInfo = this.getPkSkipTimeInfo();
        final Object other$pkSkipTimeInfo = other.getPkSkipTimeInfo();
        if (this$pkSkipTimeInfo == null ? other$pkSkipTimeInfo != null : !this$pkSkipTimeInfo.equals(other$pkSkipTimeInfo))
            return false;
        if (this.getUserPkId() != other.getUserPkId()) return false;
        return true;
    }

    /**
     * A subclass that adds state should override this so base records and subclass records never
     * compare equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof UserPkRecord;
    }

    /**
     * Folds fields in declaration order: result becomes result*59 plus an int, or plus the
     * string's hash, or plus 43 for a null string. For example, id 2 gives 1*59+2 = 61, and
     * pkBreakNum 0 then gives 61*59 = 3599. Overflow wraps without error.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getId();
        result = result * PRIME + this.getPkBreakNum();
        result = result * PRIME + this.getPkFraction();
        result = result * PRIME + this.getPkGrade();
        result = result * PRIME + this.getPkResult();
        final Object $pkResultName = this.getPkResultName();
        result = result * PRIME + ($pkResultName == null ? 43 : $pkResultName.hashCode());
        result = result * PRIME + this.getPkSkipNum();
        final Object $pkSkipStartDate = this.getPkSkipStartDate();
        result = result * PRIME + ($pkSkipStartDate == null ? 43 : $pkSkipStartDate.hashCode());
        final Object $pkSkipStartDateTime = this.getPkSkipStartDateTime();
        result = result * PRIME + ($pkSkipStartDateTime == null ? 43 : $pkSkipStartDateTime.hashCode());
        result = result * PRIME + this.getPkSkipTime();
        final Object $pkSkipTimeInfo = this.getPkSkipTimeInfo();
        result = result * PRIME + ($pkSkipTimeInfo == null ? 43 : $pkSkipTimeInfo.hashCode());
        result = result * PRIME + this.getUserPkId();
        return result;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPkBreakNum(int pkBreakNum) {
        this.pkBreakNum = pkBreakNum;
    }

    public void setPkFraction(int pkFraction) {
        this.pkFraction = pkFraction;
    }

    public void setPkGrade(int pkGrade) {
        this.pkGrade = pkGrade;
    }

    public void setPkResult(int pkResult) {
        this.pkResult = pkResult;
    }

    public void setPkResultName(String pkResultName) {
        this.pkResultName = pkResultName;
    }

    public void setPkSkipNum(int pkSkipNum) {
        this.pkSkipNum = pkSkipNum;
    }

    public void setPkSkipStartDate(String pkSkipStartDate) {
        this.pkSkipStartDate = pkSkipStartDate;
    }

    public void setPkSkipStartDateTime(String pkSkipStartDateTime) {
        this.pkSkipStartDateTime = pkSkipStartDateTime;
    }

    public void setPkSkipTime(int pkSkipTime) {
        this.pkSkipTime = pkSkipTime;
    }

    public void setPkSkipTimeInfo(String pkSkipTimeInfo) {
        this.pkSkipTimeInfo = pkSkipTimeInfo;
    }

    public void setUserPkId(int userPkId) {
        this.userPkId = userPkId;
    }

    @Override
    public String toString() {
        // Prints all twelve fields, using null for unset strings. It is useful for logging a whole
        // record, since no single getter shows the full state.
        return "UserPkRecord(id=" + this.getId() + ", pkBreakNum=" + this.getPkBreakNum() + ", pkFraction=" + this.getPkFraction() + ", pkGrade=" + this.getPkGrade() + ", pkResult=" + this.getPkResult() + ", pkResultName=" + this.getPkResultName() + ", pkSkipNum=" + this.getPkSkipNum() + ", pkSkipStartDate=" + this.getPkSkipStartDate() + ", pkSkipStartDateTime=" + this.getPkSkipStartDateTime() + ", pkSkipTime=" + this.getPkSkipTime() + ", pkSkipTimeInfo=" + this.getPkSkipTimeInfo() + ", userPkId=" + this.getUserPkId() + ")";
    }

    public int getId() {
        return this.id;
    }

    //断绳
    public int getPkBreakNum() {
        return this.pkBreakNum;
    }

    //分数
    public int getPkFraction() {
        return this.pkFraction;
    }

    //等级
    public int getPkGrade() {
        return this.pkGrade;
    }

    //输赢
    public int getPkResult() {
        return this.pkResult;
    }

    /**
     * Text form of the result, kept separately from the integer returned by getPkResult.
     */
    public String getPkResultName() {
        return this.pkResultName;
    }

    //跳绳次数
    public int getPkSkipNum() {
        return this.pkSkipNum;
    }

    //跳绳日期
    public String getPkSkipStartDate() {
        return this.pkSkipStartDate;
    }

    public String getPkSkipStartDateTime() {
        return this.pkSkipStartDateTime;
    }

    public int getPkSkipTime() {
        return this.pkSkipTime;
    }

    /**
     * Text form of the skip time, kept alongside the int from getPkSkipTime.
     */
    public String getPkSkipTimeInfo() {
        return this.pkSkipTimeInfo;
    }

    public int getUserPkId() {
        return this.userPkId;
    }
}
