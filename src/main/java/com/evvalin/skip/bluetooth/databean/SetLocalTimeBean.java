package com.evvalin.skip.bluetooth.databean;

import lombok.AllArgsConstructor;
import lombok.Data;

/** 设置本地时间
 *
 * */
@Data
@AllArgsConstructor
public class SetLocalTimeBean {
    private int code;
}
