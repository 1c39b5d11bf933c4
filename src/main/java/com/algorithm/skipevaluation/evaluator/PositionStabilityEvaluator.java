/*
 * Scores position stability on a 1 to 5 scale from the skip features of the shared evaluator
 * parameters. It takes the fraction of features whose distanceXY exceeds 0.6 and maps that
 * fraction linearly down from 5 to 1.
 */
package com.algorithm.skipevaluation.evaluator;

import android.content.Context;

import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.evaluator.entity.EvaluatorParamters;
import com.algorithm.skipevaluation.exception.WrongInputException;

import java.util.List;

public class PositionStabilityEvaluator extends ScoreEvaluator {
    public PositionStabilityEvaluator(EvaluatorParamters paramters) {
        super(paramters);
    }

    public PositionStabilityEvaluator(Context context, SkipInfo skipInfo) throws WrongInputException {
        super(context, skipInfo);
    }

    @Override
    protected Double calcScore() {
        List<EvaluatorParamters.Features> featuresList = this.evaluatorParamters.getSkipFeatures();
        double zeroSum = 0;
        for(EvaluatorParamters.Features features: featuresList){
            double distanceXY = features.getDistanceXY();
            if(distanceXY > 0.6){
                zeroSum += 1;
            }
        }

        double zeroAver = zeroSum / featuresList.size();
        // A fraction of 0.3 or less scores 5, and 0.7 or more scores 1; 0.5 gives 5 - 0.2/0.1 = 3.
        // An empty feature list makes the fraction 0/0 = NaN, which passes through these max/min
        // calls.
        double score = Math.max(5 - Math.min(Math.max(zeroAver - 0.3,0),0.4)/0.1 , 1);

        System.out.println("-----位置稳定性评分-----");
        System.out.println("平均值: " + zeroAver);
        System.out.println("得分: " + score);

        return score;
    }
}
