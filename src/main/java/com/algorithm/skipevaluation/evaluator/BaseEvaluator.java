/*
 * Shared lifecycle for evaluators: a constructor decides whether evaluation may run, and
 * evaluate() checks that flag and runs the subclass's internalEvaluate() at most once, so later
 * calls return without recomputing. Lombok @Data adds accessors for the two flags and the
 * parameters.
 */
package com.algorithm.skipevaluation.evaluator;

import android.content.Context;

import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.evaluator.entity.EvaluatorParamters;
import com.algorithm.skipevaluation.exception.NotEvaluableException;
import com.algorithm.skipevaluation.exception.WrongInputException;

import lombok.Data;

@Data
public abstract class BaseEvaluator implements EvaluatorInterface {
    protected Boolean isEvaluated = false;
    protected Boolean isEvaluatable = false;
    protected EvaluatorParamters evaluatorParamters;

    /**
     * Leaves isEvaluatable false, so evaluate() throws until a subclass or a setter enables it.
     */
    public BaseEvaluator() {}

    public BaseEvaluator(Context context, SkipInfo skipInfo) throws WrongInputException {
        isEvaluated = false;
        // validate() is called before evaluatorParamters is assigned, so an override sees the
        // parameters still null.
        isEvaluatable = validate();
        evaluatorParamters = new EvaluatorParamters(context, skipInfo);
    }

    public BaseEvaluator(EvaluatorParamters paramters) {
        isEvaluated = false;
        isEvaluatable = true;
        evaluatorParamters = paramters;
    }

    /**
     * 进行评估。
     * @throws NotEvaluableException 当不能被评估时（isEvaluatable为false），抛出异常。
     */
    @Override
    public void evaluate() throws NotEvaluableException {
        if (!isEvaluatable) {
            throw new NotEvaluableException("数据不正确或未提供数据，无法评估。");
        }

        // isEvaluated is set only after internalEvaluate() returns, so if it throws, the next
        // evaluate() call tries again.
        if (!isEvaluated) {
            internalEvaluate();
            isEvaluated = true;
        }
    }

    /**
     * 进行评估的内部方法，由evaluate()调用。
     * @throws NotEvaluableException 当评估出错时，抛出异常。
     */
    protected abstract void internalEvaluate() throws NotEvaluableException;

    /**
     * 验证数据是否正确，是否可以用于评估。
     * @return 是否可被用于评估。
     * @throws WrongInputException 当验证开始后有异常数据，抛出异常。
     */
    @Override
    public boolean validate() throws WrongInputException {
        return true;
    }
}
