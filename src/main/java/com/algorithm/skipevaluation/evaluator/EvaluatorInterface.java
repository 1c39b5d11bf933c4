package com.algorithm.skipevaluation.evaluator;

import com.algorithm.skipevaluation.exception.NotEvaluableException;
import com.algorithm.skipevaluation.exception.WrongInputException;

/**
 * In the shown implementations, results remain null until evaluate() has completed.
 */
public interface EvaluatorInterface {
    /**
     * 进行评估。
     * @throws NotEvaluableException 当不能被评估时（isEvaluatable为false），抛出异常。
     */
    void evaluate() throws NotEvaluableException;

    /**
     * 验证数据是否正确，是否可以用于评估。
     * @return 是否可被用于评估。
     * @throws WrongInputException 当验证开始后有异常数据，抛出异常。
     */
    boolean validate() throws WrongInputException;

    /**
     * 获取评估结果。
     * @return 如果得分，返回Double类型。其他类型返回自定义对象。
     */
    Object getResult();

    /**
     * getResult方法的Double类型版本。
     * @return 评分。
     */
    Double getResultDouble();
}
