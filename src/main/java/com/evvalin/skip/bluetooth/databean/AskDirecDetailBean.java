package com.evvalin.skip.bluetooth.databean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 请求某个方向的具体信息
 */
@Data
@AllArgsConstructor
@ToString
@EqualsAndHashCode
public class AskDirecDetailBean {
    /**
     * The code identifies which stored entry the request is asking about.
     */
    private int code;
}
