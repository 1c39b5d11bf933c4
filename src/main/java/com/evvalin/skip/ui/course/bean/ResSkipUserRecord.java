/*
 * Serializable summary of a user's training: per-day records plus totals, with accessors generated
 * by Lombok @Data.
 */
package com.evvalin.skip.ui.course.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ResSkipUserRecord implements Serializable {
    private List<ResSkipUserDayRecord> resSkipUserDayRecordList;
    private int totalTrainDay;
    private int totalTrainGroup;
    private int totalTrainTimeSecond;
    private String totalTrainTimes;
}
