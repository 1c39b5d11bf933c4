/*
 * Estimates jump heights with an LSTM model and averages them. One float slot is allocated per
 * circle, and LstmModel.gaoduInference is passed that array along with the context and model input
 * held in EvaluatorParamters. The mean of the array is then stored in avgHeight, which both result
 * getters return.
 */
package com.algorithm.skipevaluation.evaluator;

import android.content.Context;

import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.evaluator.entity.EvaluatorParamters;
import com.algorithm.skipevaluation.exception.WrongInputException;
import com.algorithm.skipevaluation.lstm.LstmModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HeightEvaluator extends BaseEvaluator {
    private Double avgHeight;

    public HeightEvaluator(EvaluatorParamters p) {
        super(p);
    }

    public HeightEvaluator(Context ctx, SkipInfo skipInfo) throws WrongInputException {
        super(ctx, skipInfo);
    }

    @Override
    protected void internalEvaluate() {
        // The timing covers the allocation and the inference call, not the averaging.
        long start = System.currentTimeMillis();
        float[] heightArray = new float[evaluatorParamters.getCircleCount()];
        LstmModel.gaoduInference(evaluatorParamters.getContext(), evaluatorParamters.getDataToModel(), heightArray);
        long time = System.currentTimeMillis() - start;
        List<Double> heightList = new ArrayList<>();
        double heightTotal = 0;
        for (float height : heightArray) {
            heightTotal += height;
            heightList.add((double)height);
        }
        // The sum is kept in double; for example, heights 0.1, 0.2 and 0.3 average to 0.2. A
        // circle count of 0 gives an empty array and 0/0, which is NaN.
        avgHeight = heightTotal / heightArray.length;

        // Output begin //
        System.out.println("-----高度计算-----");
        System.out.println("耗时: " + time + " ms");
        System.out.println("平均高度：" + avgHeight);
        System.out.println("详细：" + heightList.toString());
        System.out.println();
        System.out.flush();
        // Output end //
    }

    /**
     * 获取评估结果。
     *
     * @return 如果得分，返回Double类型。其他类型返回自定义对象。
     */
    @Override
    public Object getResult() {
        return avgHeight;
    }

    @Override
    public Double getResultDouble() {
        return avgHeight;
    }
}
