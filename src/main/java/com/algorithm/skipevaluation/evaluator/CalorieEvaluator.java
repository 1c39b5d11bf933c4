/*
 * Estimates kilocalories burned: the average speed of good skipping is mapped to a MET value
 * through a fixed table, then scaled by body weight and by the good-skipping duration. The static
 * evaluate() can be used on its own, while internalEvaluate() feeds it from EvaluatorParamters and
 * the player's weight and stores the result, which both getResult methods return.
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

import lombok.Getter;
import lombok.Setter;

/**
 * 消耗热量计算器
 */
public class CalorieEvaluator extends BaseEvaluator {

    // 根据跳跃速度计算met的映射表
    private static final MappingTable<Double, Double, MappingInterface<Double, Double>> metMapping = new MappingTable<Double, Double, MappingInterface<Double, Double>>(new ArrayList<MappingInterface<Double, Double>>() {{
        // The three units split speeds at 100 and 120 r/min and give MET values of 8.8, 11.8 and
        // 12.3; the table is static, so all instances share it.
        this.add(new SigleRangeMappingUnit<Double, Double>(100d, 8.8d, 1, false));
        this.add(new RangeMappingUnit<Double, Double>(100d, 120d, 11.8d, 1));
        this.add(new SigleRangeMappingUnit<Double, Double>(120d, 12.3d, 0, true));
    }});

    // 消耗的热量（千卡）。
    @Getter
    @Setter
    private Double costOfCalorie;

    public CalorieEvaluator() {}
    public CalorieEvaluator(EvaluatorParamters paramters) { super(paramters); }
    public CalorieEvaluator(Context context, SkipInfo skipInfo) throws WrongInputException { super(context, skipInfo); }

    /**
     * 根据跳跃速度以及时间计算消耗的热量。
     * @param avgJumpingSpeed 跳跃速度，以r/min为单位。
     * @param duration 跳跃时间，以秒为单位。
     * @param weight 运动员体重，以公斤为单位。
     * @return 消耗的热量。
     */
    public static double evaluate(double avgJumpingSpeed, double duration, double weight) {
        double met;
        try {
            met = metMapping.getResult(avgJumpingSpeed);
        } catch (OutOfRangeException e) {
            // A speed that no unit covers falls back to a MET of 0, so the method returns 0 kcal
            // instead of throwing.
            met = 0;
            e.printStackTrace();
            System.out.println("热量消耗计算发生错误，avgJumpingSpeed： " + avgJumpingSpeed);
        }

        // MET × kg × 3.5 / 200 gives kcal per minute, which is then multiplied by the minutes.
        // Example: MET 11.8, 60 kg and 120 s give 11.8×60×3.5/200 = 12.39 kcal/min, ×2 = 24.78
        // kcal.
        double calorie = met * weight * 3.5d / 200 * (duration / 60);

        // Output begin //
        System.out.println("-----消耗热量-----");
        System.out.println("热量：" + calorie + " kcal");
        System.out.println("met：" + met);
        System.out.println("速度：" + avgJumpingSpeed + " r/min");
        System.out.println("时间：" + duration + " s");
        // Output end //

        return calorie;
    }

    @Override
    protected void internalEvaluate() {
        double weight = evaluatorParamters.getSkipInfo().getPlayerInfo().getWeight();
        // Uses the good-skipping speed and duration from EvaluatorParamters rather than the
        // session duration in SkipInfo.
        costOfCalorie = evaluate(evaluatorParamters.getAvgSpeedGoodSkiping(), evaluatorParamters.getDurationGoodSkiping(), weight);
    }

    @Override
    public Object getResult() {
        return costOfCalorie;
    }

    @Override
    public Double getResultDouble() {
        return costOfCalorie;
    }

}
