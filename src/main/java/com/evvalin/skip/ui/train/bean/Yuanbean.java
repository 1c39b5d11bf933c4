/*
 * Collects one skip session for a device mac: its counts, times, mode, error count, grouped raw
 * skip units, Bluetooth packets and seven double scores; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.evvalin.skip.ui.train.bean;

import com.algorithm.skipevaluation.dto.SkipUnitData;
import com.evvalin.skip.bluetooth.databean.GetPkgDataBean;

import java.util.List;

import lombok.Data;

@Data
public class Yuanbean {

    private String mac;
    private int skipNum;
    private int maxCount;
    private String startTime;
    private String endTime;
    /**
     * A nested list where each inner list is one group of SkipUnitData.
     */
    private List<List<SkipUnitData>> skipData;
    private int mode;
    private int errorCount;
    private List<GetPkgDataBean> pkgList;
    private double armNovement;   //手臂平稳
    private double  wristAction;
    private double  speedChange;
    private double  averageSpeed;
    private double  positionalStability;
    private double  coordination;
    private double  tempo;     //节奏
}
