/*
 * Lombok data holder for the band's battery level as a whole-number percentage.
 */
package com.evvalin.skip.ui.heavy.bean;

import lombok.Data;

/**
 * 手环电量（百分比）。
 */
@Data
public class Batterbean {
    private int result;
}
