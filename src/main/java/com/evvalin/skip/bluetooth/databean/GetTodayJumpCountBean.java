package com.evvalin.skip.bluetooth.databean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * <p>Description: 今日的跳的次数</p>
 */
@Data
@AllArgsConstructor
public class GetTodayJumpCountBean {
    private int todayCount;
}
