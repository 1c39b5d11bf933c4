/*
 * Base for evaluators that produce a single 1 to 5 score. Subclasses supply only calcScore.
 * internalEvaluate stores its raw result, clamps it to SCORE_MIN..SCORE_MAX, and derives rounded
 * and unrounded versions on the 1~5, 10~20 and 20~100 scales. Every score field keeps its default
 * of 0 until internalEvaluate runs, so the getters return 0 before that. The setters let callers
 * overwrite the fields directly.
 */
package com.algorithm.skipevaluation.evaluator;

import android.content.Context;

import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.evaluator.entity.EvaluatorParamters;
import com.algorithm.skipevaluation.exception.NotEvaluableException;
import com.algorithm.skipevaluation.exception.WrongInputException;

public abstract class ScoreEvaluator extends BaseEvaluator implements ScoreEvaluatorInterface {
    public static final int SCORE_MIN = 1;

    public static final int SCORE_MAX = 5;

    /**
     * The Integer fields hold the rounded form of the Double field beside them.
     */
    protected Integer score_1_5 = 0;
    protected Double score_1_5_Double = 0.0;

    protected Integer score_10_20 = 0;
    protected Double score_10_20_Double = 0.0;

    protected Integer score_20_100 = 0;
    protected Double score_20_100_Double = 0.0;

    protected Double scoreRaw = 0.0;

    public ScoreEvaluator(){

    }

    public ScoreEvaluator(Context context, SkipInfo skipInfo) throws WrongInputException {
        super(context, skipInfo);

    }

    public ScoreEvaluator(EvaluatorParamters paramters){
        super(paramters);
    }

    //region get
    public Integer getScore_10_20() {
        return score_10_20;
    }

    public Double getScore_10_20_Double() {
        return score_10_20_Double;
    }

    public Integer getScore_20_100() {
        return score_20_100;
    }

    public Double getScore_20_100_Double() {
        return score_20_100_Double;
    }

    public Double getScoreRaw() {
        return scoreRaw;
    }
    //endregion

    //region set
    public void setScoreRaw(Double scoreRaw) {
        this.scoreRaw = scoreRaw;
    }

    public void setScore_10_20(Integer score_10_20) {
        this.score_10_20 = score_10_20;
    }

    public void setScore_10_20_Double(Double score_10_20_Double) {
        this.score_10_20_Double = score_10_20_Double;
    }

    public void setScore_1_5(Integer score_1_5) {
        this.score_1_5 = score_1_5;
    }

    public void setScore_1_5_Double(Double score_1_5_Double) {
        this.score_1_5_Double = score_1_5_Double;
    }

    public void setScore_20_100(Integer score_20_100) {
        this.score_20_100 = score_20_100;
    }

    public void setScore_20_100_Double(Double score_20_100_Double) {
        this.score_20_100_Double = score_20_100_Double;
    }
    //endregion

    //region internal

    abstract protected Double calcScore() throws NotEvaluableException;

    @Override
    protected void internalEvaluate() throws NotEvaluableException {
        // The raw value is kept unclamped in scoreRaw, so getScoreRaw can return values outside 1
        // to 5.
        scoreRaw = calcScore();

        // Clamps the raw score, for example 7.2 to 5 and 0.4 to 1. A NaN raw score stays NaN here,
        // and Math.round then turns it into 0.
        score_1_5_Double = Math.max(SCORE_MIN, Math.min(SCORE_MAX, scoreRaw));
        score_1_5 = (int) Math.round(score_1_5_Double);

        // Both wider scales are mapped from the unrounded 1~5 value, not from score_1_5. For
        // example, 3.4 maps to (3.4-1)*10/4+10 = 16 and (3.4-1)*80/4+20 = 68.
        score_10_20_Double = convScore(score_1_5_Double, 10, 20);
        score_10_20 = (int) Math.round(score_10_20_Double);

        score_20_100_Double = convScore(score_1_5_Double, 20, 100);
        score_20_100 = (int) Math.round(score_20_100_Double);

        System.out.println("原始得分：" + scoreRaw.toString());
        System.out.println("得分（1~5）：" + score_1_5_Double.toString());
        System.out.println("最终得分：" + score_1_5.toString());
        System.out.println("得分（10~20）：" + score_10_20_Double.toString());
        System.out.println("得分（20~100）：" + score_20_100_Double.toString());
        System.out.println("");

        System.out.flush();

    }



    //endregion

    //region ScoreEvaluatorInterface

    @Override
    public Integer getScore_1_5() {
        return score_1_5;
    }

    @Override
    public Double getScore_1_5_Double() {
        return score_1_5_Double;
    }

    @Override
    public Object getResult(){
        // Returns the rounded 1~5 score, boxed as an Object.
        return score_1_5;
    }

    @Override
    public Double getResultDouble(){
        return score_1_5_Double;
    }

    //endregion

    // Linearly maps a score from the 1~5 range onto [newMin, newMax]
    private double convScore(double origin, double newMin, double newMax) {
        // An origin of 1 maps to newMin and 5 maps to newMax; for 10..20, 3 maps to 15.
        return (origin - 1) * (newMax - newMin) / (5 - 1) + newMin;
    }

}
