/*
 * Scores arm motion from per-jump features: a jump with a positive accZDelta_0 earns 5, any other
 * jump earns 1, and the score is their average. For a non-empty list the score therefore lies
 * between 1 and 5.
 */
package com.algorithm.skipevaluation.evaluator;

import android.content.Context;

import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.evaluator.entity.EvaluatorParamters;
import com.algorithm.skipevaluation.exception.WrongInputException;

import java.util.List;

/**
 * 手臂运动评估
 */
public class ArmMotionEvaluator extends ScoreEvaluator {

    public ArmMotionEvaluator() {
    }

    public ArmMotionEvaluator(EvaluatorParamters paramters)  {
        super(paramters);
    }

    public ArmMotionEvaluator(Context context, SkipInfo skipInfo) throws WrongInputException {
        super(context, skipInfo);
    }

    /**
     * 根据跳跃数据计算得分
     * @return 得分
     */
    @Override
    protected Double calcScore() {
        List<EvaluatorParamters.Features> features = evaluatorParamters.getSkipFeatures();
        double score = 0;
        for (EvaluatorParamters.Features data : features) {
            double accZDelta_0 = data.getAccZDelta_0();
            score += accZDelta_0 > 0 ? 5 : 1;
        }

        // Example: four jumps with three positive deltas give (5+5+5+1)/4 = 4.0; an empty feature
        // list gives 0/0, which is NaN in double arithmetic.
        score /= features.size();

        System.out.println("-----手臂运动评分-----");
        System.out.println("得分：" + score);
        return score;
    }
}
