/*
 * Lombok data holder for a band temperature, kept as text rather than a number.
 */
package com.evvalin.skip.ui.heavy.bean;

import lombok.Data;

/**
 * 手环体温（摄氏度）。
 */
@Data
public class Temperaturebean {
    private String temperature;
}
