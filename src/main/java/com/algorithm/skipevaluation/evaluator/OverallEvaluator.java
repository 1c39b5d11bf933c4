/*
 * Combines six sub-scores into one weighted total in which average speed dominates with a weight
 * of 0.65. The weights sum to 1, so sub-scores that share a 1–5 scale give a total on the same
 * scale.
 */
package com.algorithm.skipevaluation.evaluator;

public class OverallEvaluator extends ScoreEvaluator {
    private Double ropeSwingingScore;
    private Double coordinationScore;
    private Double positionStabilityScore;
    private Double speedStabilityScore;
    private Double enduranceScore;
    private Double averageSpeedScore;

    public OverallEvaluator() {

    }

    /**
     * Unlike the no-arg constructor, this one marks the evaluator as evaluatable; calcScore passes
     * the stored scores to the static evaluate().
     */
    public OverallEvaluator(Double ropeSwingingScore, Double coordinationScore, Double positionStabilityScore, Double speedStabilityScore, Double enduranceScore, Double averageSpeedScore) {
        this.ropeSwingingScore = ropeSwingingScore;
        this.coordinationScore = coordinationScore;
        this.positionStabilityScore = positionStabilityScore;
        this.speedStabilityScore = speedStabilityScore;
        this.enduranceScore = enduranceScore;
        this.averageSpeedScore = averageSpeedScore;
        this.isEvaluatable = true;
    }

    public static double evaluate(Double ropeSwingingScore, Double coordinationScore, Double positionStabilityScore, Double speedStabilityScore, Double enduranceScore, Double averageSpeedScore) {
        double score;
        // Example: an average-speed score of 5 with every other score at 4 gives 0.35×4 + 0.65×5 =
        // 1.4 + 3.25 = 4.65; any null argument fails on unboxing.
        score = ropeSwingingScore * 0.1 + coordinationScore * 0.05 + positionStabilityScore * 0.05 + speedStabilityScore * 0.05 + enduranceScore * 0.1 + averageSpeedScore * 0.65;
        System.out.println("-----综合评分-----");
        return score;
    }

    @Override
    protected Double calcScore() {
        return evaluate(ropeSwingingScore, coordinationScore, positionStabilityScore, speedStabilityScore, enduranceScore, averageSpeedScore);
    }
}
