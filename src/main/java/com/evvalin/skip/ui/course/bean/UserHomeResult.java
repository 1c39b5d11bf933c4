/*
 * Holds the user's nickname, last use time, day count, totals in UserSkipData and three course
 * string lists, with accessors from Lombok's @Data.
 */
package com.evvalin.skip.ui.course.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 首页用户概况：昵称、连续天数、跳绳总计及与上次相比的变化、推荐课程
 */
@Data
public class UserHomeResult implements Serializable {
    private static final long serialVersionUID = 7380093310582713472L;
    private String nickName;
    private String lastUseTime;
    private int holdOnDay;
    private UserSkipData userSkipData;
    private List<String> courseInfoIdList;
    private List<String> courseInfoTitleList;
    private List<String> courseVideoLengthList;

    @Data
    public static class UserSkipData implements Serializable {
        private static final long serialVersionUID = -4794457232860153440L;
        private int skipNum;
        /** 秒 */
        private int skipTime;
        private String kcal;
        /**
         * A signed int, so a drop since last time comes out negative.
         */
        private int lastSkipNumChange;
        /** 秒 */
        private int lastSkipTimeChange;
        private String lastKcalChange;
    }
}
