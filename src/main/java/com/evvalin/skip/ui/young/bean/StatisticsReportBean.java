package com.evvalin.skip.ui.young.bean;

import lombok.Data;

/**
 * One line of the period's report: an ability (动作, 协调, 耐力, 节奏, 稳定), its mean score (10-20, as the
 * evaluation stores it) over the period's scored sessions, and what that score says.
 */
@Data
public class StatisticsReportBean {
    private String name;
    private double score;
    private String comment;
}
