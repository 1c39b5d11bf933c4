package com.algorithm.skipevaluation.analyzer.entity;

import java.util.ArrayList;
import java.util.List;

public class ScoreAnalysis {
    /*
    得分
     */
    private Integer score;
    /*
    问题id
     */
    private Integer problemId;
    /*
    问题
     */
    private List<String> problems = new ArrayList<>();
    /*
    问题解决建议
     */
    private String solution;
    /*
    视频id列表
     */
    private List<Integer> videoIds = new ArrayList<>();

    public ScoreAnalysis(Integer score, Integer problemId, List<String> problems, String solution, List<Integer> videoIds) {
        this.score = score;
        this.problemId = problemId;
        this.problems = problems;
        this.solution = solution;
        this.videoIds = videoIds;
    }

    public ScoreAnalysis() {
    }

    public void setProblemId(Integer problemId) {
        this.problemId = problemId;
    }

    public void setProblems(List<String> problems) {
        this.problems = problems;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setVideoIds(List<Integer> videoIds) {
        this.videoIds = videoIds;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getProblemId() {
        return problemId;
    }

    public List<String> getProblems() {
        return problems;
    }

    public String getSolution() {
        return solution;
    }

    public List<Integer> getVideoIds() {
        return videoIds;
    }
}
