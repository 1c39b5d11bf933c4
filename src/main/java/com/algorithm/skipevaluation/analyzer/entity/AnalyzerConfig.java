package com.algorithm.skipevaluation.analyzer.entity;

import java.util.List;
import java.util.Map;

public class AnalyzerConfig {
    /*
    各指标的得分分析列表
     */
    private List<List<ScoreAnalysis>> indicatorAnalyseList;
    /*
    各指标的风险列表
     */
    private List<List<Integer>> indicatorRiskList;
    /*
    视频解释
     */
    private Map<Integer, VideoDictUnit> videoDictMap;
    /*
    风险解释
     */
    private Map<Integer, RiskDictUnit> riskDictMap;
    /*
    当满分时返回的内容
     */
    private String problemContentWhenPerfect;
    private String riskContentWhenPerfect;

    public AnalyzerConfig() {
    }

    public void setIndicatorAnalyseList(List<List<ScoreAnalysis>> indicatorAnalyseList) {
        this.indicatorAnalyseList = indicatorAnalyseList;
    }

    public void setIndicatorRiskList(List<List<Integer>> indicatorRiskList) {
        this.indicatorRiskList = indicatorRiskList;
    }

    public void setProblemContentWhenPerfect(String problemContentWhenPerfect) {
        this.problemContentWhenPerfect = problemContentWhenPerfect;
    }

    public void setRiskContentWhenPerfect(String riskContentWhenPerfect) {
        this.riskContentWhenPerfect = riskContentWhenPerfect;
    }

    public void setRiskDictMap(Map<Integer, RiskDictUnit> riskDictMap) {
        this.riskDictMap = riskDictMap;
    }

    public void setVideoDictMap(Map<Integer, VideoDictUnit> videoDictMap) {
        this.videoDictMap = videoDictMap;
    }

    public List<List<ScoreAnalysis>> getIndicatorAnalyseList() {
        return indicatorAnalyseList;
    }

    public List<List<Integer>> getIndicatorRiskList() {
        return indicatorRiskList;
    }

    public Map<Integer, VideoDictUnit> getVideoDictMap() {
        return videoDictMap;
    }

    public Map<Integer, RiskDictUnit> getRiskDictMap() {
        return riskDictMap;
    }

    public String getProblemContentWhenPerfect() {
        return problemContentWhenPerfect;
    }

    public String getRiskContentWhenPerfect() {
        return riskContentWhenPerfect;
    }
}
