/*
 * Scores speed stability from the per-circle speeds in the shared evaluator parameters and from
 * the break count. A higher mean speed, a lower spread and fewer breaks raise the score. The base
 * class clamps the result to 1..5.
 */
package com.algorithm.skipevaluation.evaluator;

import android.content.Context;

import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.evaluator.entity.EvaluatorParamters;
import com.algorithm.skipevaluation.exception.WrongInputException;
import com.algorithm.skipevaluation.utils.ZYMath;

import java.util.List;

public class SpeedStabilityEvaluator extends ScoreEvaluator{

    /**
     * At least this many circle speeds are required before a real score is computed.
     */
    private int speed_stability_group_circle_num = 5;
    private double average_variance_ratio = 0.7;


    public SpeedStabilityEvaluator(Context context, SkipInfo skipInfo) throws WrongInputException {
        super(context, skipInfo);

    }

    public SpeedStabilityEvaluator(EvaluatorParamters paramters) {
        super(paramters);
    }

    @Override
    protected Double calcScore() {
        List<Double> speedOfCircles = this.evaluatorParamters.getSpeedOfCirclesBreakOffDel();
        Integer breakCount = this.evaluatorParamters.getBreakCount();

        Double score = 0.0;

        // With fewer than 5 circle speeds, the score is fixed at 1 and the break count is not
        // used.
        if(speedOfCircles.size() < this.speed_stability_group_circle_num){
            score = 1.0;
            System.out.println("速度稳定性评分");
            System.out.println("圈数："+speedOfCircles.size()+"。 少于" + this.speed_stability_group_circle_num + "圈。");
        }else {
            Double average = speedOfCircles.stream().mapToDouble(i -> i).average().getAsDouble();
            // Despite its name, this holds the sample standard deviation returned by ZYMath.
            Double variance = ZYMath.calcSampleStdDeviation(speedOfCircles);


            // The score is (max(mean - sd, 0) / e^(breaks/10)) / 50 + 1. For example, a mean of
            // 120, sd of 20 and 0 breaks give 100/50+1 = 3. With 10 breaks, they give about
            // 36.8/50+1 = 1.74. A null break count throws NullPointerException when unboxed.
            Double penalty = Math.max(average - variance,0);
            double delta = penalty / Math.exp(breakCount/10.0);
            score = delta / 50 + 1;



            System.out.println("-----速度稳定性评分-----");
            System.out.println("速度平均值：" + average);
            System.out.println("标准差：" + variance);
            System.out.println("断绳数：" + breakCount);
            System.out.println("圈数："+speedOfCircles.size());
            System.out.println("详细速度："+speedOfCircles);
        }

        return score;
    }

}
