package com.evvalin.skip.ui.young.bean;

import lombok.Data;

/**
 * One skipping session as the records tab lists it.
 */
@Data
public class TrainRecordBean {
    private int id;
    /** "yyyy-MM-dd HH:mm:ss" */
    private String skipDate;
    private int skipNum;
    /** Seconds. */
    private int skipTime;
    private int breakNum;
    private double kcal;
}
