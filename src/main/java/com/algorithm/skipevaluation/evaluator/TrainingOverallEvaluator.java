/*
 * Combines five sub-scores into an overall training score as a weighted average on the 1 to 5
 * scale. Every sub-score must be set, because each one is unboxed in calcScore. Only the
 * five-argument constructor sets isEvaluatable.
 */
package com.algorithm.skipevaluation.evaluator;

public class TrainingOverallEvaluator extends ScoreEvaluator{

    private Double ropeSwingingScore;
    private Double coordinationScore;
    private Double positionStabilityScore;
    private Double speedStabilityScore;
    private Double skipCountScore;

    public TrainingOverallEvaluator(){

    }

    public TrainingOverallEvaluator(Double ropeSwingingScore, Double coordinationScore, Double positionStabilityScore, Double speedStabilityScore, Double skipCountScore) {
        this.ropeSwingingScore = ropeSwingingScore;
        this.coordinationScore = coordinationScore;
        this.positionStabilityScore = positionStabilityScore;
        this.speedStabilityScore = speedStabilityScore;
        this.skipCountScore = skipCountScore;

        isEvaluatable = true;
    }

    @Override
    protected Double calcScore() {
        double factorSum = 1.0;
        // The weights 0.25, 0.15, 0.05, 0.05 and 0.5 add up to 1.0. Because of this, sub-scores
        // all within 1..5 yield a result within 1..5.
        double factorRopeSwinging = 0.25/factorSum;
        double factorCoordination = 0.15/factorSum;
        double factorPositionStability = 0.05/factorSum;
        double factorSpeedStability = 0.05/factorSum;
        double factorSkipCount = 0.5/factorSum;

        // Each sub-score is shifted so that 1 becomes 0, weighted, summed, and shifted back. For
        // example, a skip count of 5 with the rest at 1 gives 4*0.5+1 = 3, and all at 5 gives 5.
        Double score = (this.ropeSwingingScore-1) * factorRopeSwinging
                + (this.coordinationScore-1) * factorCoordination
                + (this.positionStabilityScore-1) * factorPositionStability
                + (this.speedStabilityScore-1) * factorSpeedStability
                + (this.skipCountScore-1) * factorSkipCount
                + 1;

        System.out.println("-----训练综合评分-----");

        return score;
    }
}
