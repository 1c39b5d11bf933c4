/*
 * Lombok data holder for one band heart-rate reading in beats per minute.
 */
package com.evvalin.skip.ui.heavy.bean;

import lombok.Data;

/**
 * 手环心率（次/分）。
 */
@Data
public class Heartbean {
    private int heart;
}
