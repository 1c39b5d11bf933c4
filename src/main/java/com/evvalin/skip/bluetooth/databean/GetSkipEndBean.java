package com.evvalin.skip.bluetooth.databean;

import lombok.Data;

/**
 * <p>Description: 跳绳结束</p>
 */
@Data
public class GetSkipEndBean {

    @Override
    public String toString() {
        return "GetSkipEndBean()";
    }
}
