package com.evvalin.skip.bluetooth.databean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * <p>Description: 训练开始</p>
 */
@Data
@AllArgsConstructor
public class GetTrainStartBean {

    private int tag;
}
