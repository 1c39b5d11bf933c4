/*
 * Combines an arm motion score and a wrist motion score by taking the lower of the two. Only the
 * two-argument constructor sets isEvaluatable; the no-argument constructor and the setters leave
 * it unchanged.
 */
package com.algorithm.skipevaluation.evaluator;

public class RopeSwingingEvaluator extends ScoreEvaluator {

    private Double armMotionScore;

    public void setArmMotionScore(Double armMotionScore) {
        this.armMotionScore = armMotionScore;
    }

    public void setWristMotionScore(Double wristMotionScore) {
        this.wristMotionScore = wristMotionScore;
    }

    public RopeSwingingEvaluator() {
    }

    public Double getArmMotionScore() {
        return armMotionScore;
    }

    public Double getWristMotionScore() {
        return wristMotionScore;
    }

    private Double wristMotionScore;



    public RopeSwingingEvaluator(Double armMotionScore, Double wristMotionScore){
        this.armMotionScore = armMotionScore;
        this.wristMotionScore = wristMotionScore;

        isEvaluatable = true;
    }

    @Override
    protected Double calcScore() {
        // Both scores are unboxed here, so either one left null throws NullPointerException. Arm
        // 4.2 and wrist 3.1 give 3.1.
        Double score = Math.min(armMotionScore, wristMotionScore);

        System.out.println("-----摇绳得分-----");
        System.out.println("得分：" + score);

        return score;
    }
}
