package com.evvalin.skip.bluetooth.databean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 设备本地时间
 */
@Data
@AllArgsConstructor
@ToString
@EqualsAndHashCode
public class GetLocalTimeBean {
    /**
     * Each time component is kept as a separate string, not as a number.
     */
    private String year;
    private String month;
    private String day;
    private String hour;
    private String minute;
    private String second;
}
