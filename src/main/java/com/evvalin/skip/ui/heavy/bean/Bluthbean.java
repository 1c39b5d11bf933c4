/*
 * Lombok data holder for one scanned band; check marks it as bound for BluthAdapter.
 */
package com.evvalin.skip.ui.heavy.bean;

import lombok.Data;

/**
 * 搜到的手环：地址、名称、是否已绑定。
 */
@Data
public class Bluthbean {
    private String mac;
    private String name;
    private boolean check;
}
