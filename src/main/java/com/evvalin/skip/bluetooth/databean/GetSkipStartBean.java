package com.evvalin.skip.bluetooth.databean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * <p>Description: 跳绳开始</p>
 */
@Data
@AllArgsConstructor
public class GetSkipStartBean {

    private int tag;
}
