package com.evvalin.skip.bluetooth.databean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 返回存储方向个数
 */
@Data
@ToString
@EqualsAndHashCode
@AllArgsConstructor
public class GetDirecCountBean {
    /**
     * Number of stored records and their combined data length, as reported.
     */
    private int direcCount;
    private int allDataLength;
}
