/*
 * Combines an average-speed score and a speed-change score with equal weights; for example, 4.0
 * and 2.0 give 3.0.
 */
package com.algorithm.skipevaluation.evaluator;

import lombok.Getter;
import lombok.Setter;

/**
 * 耐力评估类
 */
@Getter
@Setter
public class EnduranceEvaluator extends ScoreEvaluator {
    private Double avgSpeedScore;
    private Double speedChangeScore;

    public EnduranceEvaluator() {

    }

    /**
     * Unlike the no-arg constructor, this one marks the evaluator as evaluatable; both scores must
     * be set before calcScore runs, since it unboxes them.
     */
    public EnduranceEvaluator(Double avgSpeedScore, Double speedChangeScore) {
        this.avgSpeedScore = avgSpeedScore;
        this.speedChangeScore = speedChangeScore;
        this.isEvaluatable = true;
    }

    @Override
    protected Double calcScore() {
        double score = avgSpeedScore * 0.5 + speedChangeScore * 0.5;
        System.out.println("-----耐力评分-----");
        System.out.println("得分：" + score);
        return score;
    }
}
