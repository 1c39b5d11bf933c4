/*
 * Scores coordination from the rope-break rate: breaks from SkipInfo are divided by the circle
 * count from EvaluatorParamters, then mapped through a five-step table in which a lower rate earns
 * a higher integer score from 1 to 5. An out-of-range rate scores 1 rather than failing.
 */
package com.algorithm.skipevaluation.evaluator;

import android.content.Context;

import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.evaluator.entity.EvaluatorParamters;
import com.algorithm.skipevaluation.exception.OutOfRangeException;
import com.algorithm.skipevaluation.exception.WrongInputException;
import com.algorithm.skipevaluation.utils.mappingtable.MappingInterface;
import com.algorithm.skipevaluation.utils.mappingtable.MappingTable;
import com.algorithm.skipevaluation.utils.mappingtable.RangeMappingUnit;
import com.algorithm.skipevaluation.utils.mappingtable.SigleRangeMappingUnit;

import java.util.ArrayList;

/**
 * 协调性评估器
 */
public class CoordinationEvaluator extends ScoreEvaluator {

    /**
     * Bands 0.02 wide from 0 to 0.08 map to 5, 4, 3 and 2, and the unit anchored at 0.08 gives 1;
     * the table is an instance field, so each evaluator builds its own.
     */
    private final MappingTable<Double, Integer, MappingInterface<Double, Integer>> coordinationScoreMapping = new MappingTable<Double, Integer, MappingInterface<Double, Integer>>(new ArrayList<MappingInterface<Double, Integer>>() {{
        this.add(new SigleRangeMappingUnit<Double, Integer>(0.08, 1, 0, true));
        this.add(new RangeMappingUnit<Double, Integer>(0.06, 0.08, 2, 1));
        this.add(new RangeMappingUnit<Double, Integer>(0.04, 0.06, 3, 1));
        this.add(new RangeMappingUnit<Double, Integer>(0.02, 0.04, 4, 1));
        this.add(new RangeMappingUnit<Double, Integer>(0d, 0.02, 5, 1));
    }});

    public CoordinationEvaluator() {}
    public CoordinationEvaluator(Context context, SkipInfo skipInfo) throws WrongInputException { super(context, skipInfo); }
    public CoordinationEvaluator(EvaluatorParamters paramters) { super(paramters); }

    /**
     * 根据跳跃数据计算得分
     * @return 得分
     */
    @Override
    protected Double calcScore() {
        double score, breakRate;
        int breakCount = evaluatorParamters.getSkipInfo().getBreakCount();
        int circleCount = evaluatorParamters.getCircleCount();
        // The cast comes before the division so the rate is fractional. Example: 3 breaks over 100
        // circles give 0.03, inside the 0.02–0.04 band, which scores 4. A circle count of 0 makes
        // the division yield Infinity, or NaN when there are no breaks.
        breakRate = (double)breakCount / circleCount;
        try {
            score = (double)coordinationScoreMapping.getResult(breakRate);
        } catch (OutOfRangeException e) {
            e.printStackTrace();
            String errorMessage = "协调性评分发生错误，失误率（" + breakRate + "）在范围外";
            score = 1;
        }
        // Output begin //
        System.out.println("-----协调性评分-----");
        System.out.println("得分：" + score);
        System.out.println("断绳次数：" + breakCount);
        System.out.println("圈数：" + circleCount);
        // Output end //
        return score;
    }
}
