package com.evvalin.skip.bluetooth.databean;

import lombok.Data;

/**
 * <p>Description: 训练结束</p>
 */
@Data
public class GetTrainEndBean {

    @Override
    public String toString() {
        return "GetTrainEndBean()";
    }
}
