/*
 * Holds one jump-rope session's results for upload: the device, counts and times, two sets of
 * per-dimension scores (plain and suffixed 20), final scores, energy, the recommendation and risk
 * list, and the raw motion metrics. Lombok @Data generates the getters, setters, equals, hashCode
 * and toString.
 */
package com.evvalin.skip.model;

import com.algorithm.skipevaluation.dto.Recommendation;
import com.algorithm.skipevaluation.dto.Risk;

import java.util.List;

import lombok.Data;

/**
 * 跳绳上传的数据
 */
@Data
public class SkipUploadBean {

    /**
     * This is a boxed Integer, unlike the int counters, so it stays null until it is set.
     */
    private Integer deviceId;
    private String mac; //设备mac地址
    private String skipDate;
    private int skipNum;
    private int skipTime;
    private int breakNum;
    private int actionScore;
    private int coordinateScore;
    private int enduranceScore;
    private int rhythmScore;
    private int stableScore;
    private int actionScore20;
    private int coordinateScore20;
    private int enduranceScore20;
    private int rhythmScore20;
    private int stableScore20;
    private double kcal;
    private Recommendation recommendation;
    private List<Risk> risks;

    private int maxCount;
    private String userId;
    private int finalScore;
    private int finalScore20;
    private double height;
    private String startTime;
    private String endTime;
    private double positionalStability;
    private double coordination;
    private double tempo;
    private double armNovement;
    private double wristAction;
    private double speedChange;
    private double averageSpeed;
}
