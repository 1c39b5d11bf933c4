package com.evvalin.skip.ui.young.bean;

import com.evvalin.skip.pojo.po.NewStatisticsBO;

import java.util.List;

import lombok.Data;

/**
 * The statistics of one period (week, month or year): one NewStatisticsBO per day or month, oldest
 * first, and the member's skip count of all time.
 */
@Data
public class StatisticsBean {
    private int totalSkipNum;
    private List<NewStatisticsBO> list;
}
