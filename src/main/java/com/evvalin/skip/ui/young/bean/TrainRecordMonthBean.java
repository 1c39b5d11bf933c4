package com.evvalin.skip.ui.young.bean;

import java.util.List;

import lombok.Data;

/**
 * The member's skipping sessions of one month ("yyyy-MM"), newest first, with the month's totals.
 */
@Data
public class TrainRecordMonthBean {
    private String month;
    private int trainDays;
    private int totalCount;
    /** Seconds. */
    private int totalDuration;
    private List<TrainRecordBean> records;
}
