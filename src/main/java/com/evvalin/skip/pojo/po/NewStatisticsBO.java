package com.evvalin.skip.pojo.po;

import lombok.Data;

/**
 * Every count and measure is a double, so counts like skipNum may hold fractions.
 */
@Data
public class NewStatisticsBO {
    private double skipNum;      // 跳绳次数
    private double skipTime;     // 跳绳时间
    private double breakNum;     // 跳绳中断次数
    private double averageVelocity; // 跳绳配速
    private double kcal;       // 跳绳消耗的卡路里
    private double questionNum;  // 题目数
    private String dateTime;     // 日期
    private double accelerateVelocity;  // 加速度
}
