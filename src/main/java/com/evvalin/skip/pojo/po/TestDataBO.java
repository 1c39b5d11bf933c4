package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * The user's skipping totals: count, tests, minutes and kcal.
 */
@Data
public class TestDataBO implements Serializable {
    private int skipTotalNum;
    private int testTotalNum;
    private String totalMinute;
    private String totalKcal;
}
