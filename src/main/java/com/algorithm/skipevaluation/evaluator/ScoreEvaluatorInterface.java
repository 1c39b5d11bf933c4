/*
 * Exposes an evaluator's 1~5 score, both rounded and unrounded.
 */
package com.algorithm.skipevaluation.evaluator;

public interface ScoreEvaluatorInterface {
    Integer getScore_1_5();
    Double getScore_1_5_Double();
}
