/*
 * Pairs a list of problems with a list of related training videos. Under the no-arg constructor
 * both lists start empty, so the getters return null only if a setter or the constructor passes
 * null.
 */
package com.algorithm.skipevaluation.dto;

import java.util.ArrayList;
import java.util.List;

public class Recommendation {
    /**
     * 问题列表
     */
    private List<Problem> problems = new ArrayList<>();
    /**
     * 相关训练视频列表
     */
    private List<TrainingVideo> trainingVideos = new ArrayList<>();

    public Recommendation() {}

    /**
     * Keeps the given list references, so later changes the caller makes to those lists show
     * through here.
     */
    public Recommendation(List<Problem> problems, List<TrainingVideo> trainingVideos) {
        this.problems = problems;
        this.trainingVideos = trainingVideos;
    }

    public List<Problem> getProblems() {
        return problems;
    }

    public List<TrainingVideo> getTrainingVideos() {
        return trainingVideos;
    }

    public void setProblems(List<Problem> problems) {
        this.problems = problems;
    }

    public void setTrainingVideos(List<TrainingVideo> trainingVideos) {
        this.trainingVideos = trainingVideos;
    }
}
