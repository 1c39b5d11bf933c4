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
import java.util.DoubleSummaryStatistics;
import java.util.List;

public class SpeedChangeEvaluator extends ScoreEvaluator{
    /**
     * The band boundaries are 25, 5, 5/3 and 5/6 r/min/s. A value that no unit covers makes
     * getResult throw OutOfRangeException, which calcScore catches.
     */
    private final MappingTable<Double,Double, MappingInterface<Double,Double>> speedChangeScoreMapping = new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(25.0,1.0,0, true));
                add(new RangeMappingUnit(5.0,25.0 , 2.0, 1));
                add(new RangeMappingUnit(5.0/3,5.0,3.0, 1));
                add(new RangeMappingUnit(5.0/6,5.0/3,4.0, 1));
                add(new SigleRangeMappingUnit(5.0/6,5.0,1, false));
            }});

    public SpeedChangeEvaluator(Context context, SkipInfo skipInfo) throws WrongInputException {
        super(context, skipInfo);
    }

    public SpeedChangeEvaluator(EvaluatorParamters paramters) {
        super(paramters);
    }


    @Override
    protected Double calcScore() {
        List<Double> speedOfCircles = this.evaluatorParamters.getSpeedOfCircles();
        // The duration is printed as the per-second divisor. A zero duration yields an infinite or
        // NaN rate.
        Double time = Double.valueOf(this.evaluatorParamters.getSkipInfo().getDuration());

        // An empty speed list gives max -Infinity and min +Infinity, so deltaSpeed is -Infinity.
        DoubleSummaryStatistics summaryStatistics = speedOfCircles.stream().mapToDouble(i -> i).summaryStatistics();
        // This is the spread between the fastest and slowest circle, not the change between
        // neighbours. For example, speeds of 100 to 130 over 60 s give 0.5.
        double deltaSpeed = summaryStatistics.getMax() - summaryStatistics.getMin();
        double deltaSpeedPerSecond = deltaSpeed/time;

        // 1.0 is the lowest score and is kept when the lookup throws.
        Double score = 1.0;

        try {
            score = this.speedChangeScoreMapping.getResult(deltaSpeedPerSecond);
        } catch (OutOfRangeException e) {
            e.printStackTrace();

            String warnMessage = "平均速度变化评分发生错误，平均速度变化（"+deltaSpeedPerSecond+"）在范围外";
            System.out.println(warnMessage);
        }


        System.out.println("-----耐力评价之一，速度变化评分-----");
        System.out.println("得分：" + score);
        System.out.println("速度变化：" + deltaSpeed + "r/min");
        System.out.println("平均速度变化：" + deltaSpeedPerSecond + "r/min/s");


        return score;
    }


}
