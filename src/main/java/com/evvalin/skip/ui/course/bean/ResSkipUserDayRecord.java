/*
 * Serializable per-day record that nests a list of ResSkipUserTimeRecord entries. Its date and
 * times values are Strings, and its group and second counts are ints, all with @Data accessors.
 */
package com.evvalin.skip.ui.course.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 用户每日跳绳记录
 */
@Data
public class ResSkipUserDayRecord implements Serializable {

    private List<ResSkipUserTimeRecord> resSkipUserTimeRecordList;
    private String skipUserRecordDayDate;
    private int skipUserRecordDayGroup;
    private int skipUserRecordDayTimeSecond;
    private String skipUserRecordDayTimes;
}
