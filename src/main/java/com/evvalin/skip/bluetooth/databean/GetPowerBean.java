package com.evvalin.skip.bluetooth.databean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * <p>Description: 电池信息</p>
 */
@AllArgsConstructor
@Data
public class GetPowerBean {

    /**百分之多少*/
    private int percent;
    /**充电状态*/
    private int status;
}
