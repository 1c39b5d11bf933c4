/*
 * Scores wrist motion by giving each skip feature 1, 3 or 5 according to its pitchAngDeltaNorm.
 * The score is the average of those values over all features in the shared evaluator parameters.
 */
package com.algorithm.skipevaluation.evaluator;

import android.content.Context;

import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.evaluator.entity.EvaluatorParamters;
import com.algorithm.skipevaluation.exception.WrongInputException;

import java.util.List;

public class WristMotionEvaluator extends ScoreEvaluator {

    public WristMotionEvaluator(EvaluatorParamters paramters) {
        super(paramters);
    }

    public WristMotionEvaluator(Context context, SkipInfo skipInfo) throws WrongInputException {
        super(context, skipInfo);
    }

    @Override
    protected Double calcScore() {
        Double score = 0.0;

        List<EvaluatorParamters.Features> featuresList = this.evaluatorParamters.getSkipFeatures();
        double sum = 0;
        for(EvaluatorParamters.Features features:featuresList){
            //1、3、5
            double pitchAngDeltaNorm = features.getPitchAngDeltaNorm();
            // Below 20 gives 1, from 20 up to but not including 50 gives 3, and 50 or more gives
            // 5. For example, features at 10, 30 and 60 average to 3.
            double localScore = pitchAngDeltaNorm<20 ? 1:pitchAngDeltaNorm<50 ? 3:5;
            sum += localScore;
        }
        // An empty feature list gives 0/0, which is NaN.
        score = sum / featuresList.size();

        System.out.println("-----手腕运动评分-----");
        System.out.println("得分: " + score);

        return score;
    }

}
