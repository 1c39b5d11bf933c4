package com.algorithm.skipevaluation.analyzer.entity;

import com.algorithm.skipevaluation.dto.Risk;

import java.util.List;

/**
 * 风险
 */

public class RiskDictUnit extends Risk {
    private List<Double> weightList;

    public void setWeightList(List<Double> weightList) {
        this.weightList = weightList;
    }

    public RiskDictUnit() {
    }

    public RiskDictUnit(List<Double> weightList) {
        this.weightList = weightList;
    }

    public List<Double> getWeightList() {
        return weightList;
    }
}
