/*
 * Holds one user's PK summary, including match and win counts, score fields, a rank and its name,
 * and a delete flag. It is serializable, so the whole summary can be handed between screens. All
 * ten fields take part in equals, hashCode and toString, and each has a getter and setter with no
 * checks, so any value, negative or null, is stored as given.
 */
package com.evvalin.skip.ui.young.bean;

import java.io.Serializable;

public class UserPk implements Serializable {

    /**
     * Plain int with no range enforced. Negative values are accepted and stored as given.
     */
    private int addPkFraction;
    private int delStatus;
    private int id;
    private int pkRecordFrequency;
    private int pkRecordVictoryFrequency;
    /**
     * Held as text, not a number, so equals compares the strings exactly. Two rates that mean the
     * same number but are written differently count as different, and arithmetic needs parsing
     * first.
     */
    private String pkRecordWinRate;
    private int userInfoId;
    private int userPkFraction;
    private int userPkRank;
    private String userPkRankName;

    /**
     * All eight ints are compared first, then the two strings with a null-safe test. The first
     * field that differs returns false, so the order only affects speed, not the result.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserPk)) return false;
        final UserPk other = (UserPk) o;
        // The other side's canEqual must accept this object, so equality stays symmetric if a
        // subclass narrows it.
        if (!other.canEqual((Object) this)) return false;
        if (this.getAddPkFraction() != other.getAddPkFraction()) return false;
        if (this.getDelStatus() != other.getDelStatus()) return false;
        if (this.getId() != other.getId()) return false;
        if (this.getPkRecordFrequency() != other.getPkRecordFrequency()) return false;
        if (this.getPkRecordVictoryFrequency() != other.getPkRecordVictoryFrequency()) return false;
        final Object this$pkRecordWinRate = this.getPkRecordWinRate();
        final Object other$pkRecordWinRate = other.getPkRecordWinRate();
        if (this$pkRecordWinRate == null ? other$pkRecordWinRate != null : !this$pkRecordWinRate.equals(other$pkRecordWinRate))
            return false;
        if (this.getUserInfoId() != other.getUserInfoId()) return false;
        if (this.getUserPkFraction() != other.getUserPkFraction()) return false;
        if (this.getUserPkRank() != other.getUserPkRank()) return false;
        final Object this$userPkRankName = this.getUserPkRankName();
        final Object other$userPkRankName = other.getUserPkRankName();
        if (this$userPkRankName == null ? other$userPkRankName != null : !this$userPkRankName.equals(other$userPkRankName))
            return false;
        return true;
    }

    /**
     * A subclass adding fields should override this to match only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof UserPk;
    }

    /**
     * Each int is folded directly into result*59, and each string contributes its own hash, or 43
     * when null. For example, with addPkFraction 5 the first step gives 1*59+5 = 64. Because
     * equals and this method use the same ten fields, equal summaries always hash alike.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getAddPkFraction();
        result = result * PRIME + this.getDelStatus();
        result = result * PRIME + this.getId();
        result = result * PRIME + this.getPkRecordFrequency();
        result = result * PRIME + this.getPkRecordVictoryFrequency();
        final Object $pkRecordWinRate = this.getPkRecordWinRate();
        result = result * PRIME + ($pkRecordWinRate == null ? 43 : $pkRecordWinRate.hashCode());
        result = result * PRIME + this.getUserInfoId();
        result = result * PRIME + this.getUserPkFraction();
        result = result * PRIME + this.getUserPkRank();
        final Object $userPkRankName = this.getUserPkRankName();
        result = result * PRIME + ($userPkRankName == null ? 43 : $userPkRankName.hashCode());
        return result;
    }

    public void setAddPkFraction(int addPkFraction) {
        this.addPkFraction = addPkFraction;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPkRecordFrequency(int pkRecordFrequency) {
        this.pkRecordFrequency = pkRecordFrequency;
    }

    public void setPkRecordVictoryFrequency(int pkRecordVictoryFrequency) {
        this.pkRecordVictoryFrequency = pkRecordVictoryFrequency;
    }

    public void setPkRecordWinRate(String pkRecordWinRate) {
        this.pkRecordWinRate = pkRecordWinRate;
    }

    public void setUserInfoId(int userInfoId) {
        this.userInfoId = userInfoId;
    }

    public void setUserPkFraction(int userPkFraction) {
        this.userPkFraction = userPkFraction;
    }

    public void setUserPkRank(int userPkRank) {
        this.userPkRank = userPkRank;
    }

    public void setUserPkRankName(String userPkRankName) {
        this.userPkRankName = userPkRankName;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. Null strings appear as null, so logging an empty
        // instance is allowed.
        return "UserPk(addPkFraction=" + this.getAddPkFraction() + ", delStatus=" + this.getDelStatus() + ", id=" + this.getId() + ", pkRecordFrequency=" + this.getPkRecordFrequency() + ", pkRecordVictoryFrequency=" + this.getPkRecordVictoryFrequency() + ", pkRecordWinRate=" + this.getPkRecordWinRate() + ", userInfoId=" + this.getUserInfoId() + ", userPkFraction=" + this.getUserPkFraction() + ", userPkRank=" + this.getUserPkRank() + ", userPkRankName=" + this.getUserPkRankName() + ")";
    }

    //    获取上升分数
    public int getAddPkFraction() {
        return this.addPkFraction;
    }

    public int getDelStatus() {
        return this.delStatus;
    }

    public int getId() {
        return this.id;
    }

    //    获取场次
    public int getPkRecordFrequency() {
        return this.pkRecordFrequency;
    }

    //获取胜利次数
    public int getPkRecordVictoryFrequency() {
        return this.pkRecordVictoryFrequency;
    }

    //获取胜率
    public String getPkRecordWinRate() {
        return this.pkRecordWinRate;
    }

    /**
     * Stored and compared as a plain int. Nothing here links it to another object.
     */
    public int getUserInfoId() {
        return this.userInfoId;
    }

    //获取总分
    public int getUserPkFraction() {
        return this.userPkFraction;
    }

    //获取排名
    public int getUserPkRank() {
        return this.userPkRank;
    }

    //获取等级
    public String getUserPkRankName() {
        return this.userPkRankName;
    }
}
