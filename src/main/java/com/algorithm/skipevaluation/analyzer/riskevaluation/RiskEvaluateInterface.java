/*
 * Declares how five main indicator scores become a list of risk warnings, with InternalException
 * signalling invalid input.
 */
package com.algorithm.skipevaluation.analyzer.riskevaluation;

import com.algorithm.skipevaluation.dto.Risk;
import com.algorithm.skipevaluation.exception.InternalException;

import java.util.List;

/**
 * 评估生成的风险  包括：跳绳时，需要避免的动作
 */

public interface RiskEvaluateInterface {
    List<Risk> calcRisks(List<Double> mainIndicatorsScore) throws InternalException;

}
