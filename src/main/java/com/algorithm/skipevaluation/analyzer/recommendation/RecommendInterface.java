/*
 * Declares the contract for turning a list of indicator scores into a recommendation, signalling
 * bad input through InternalException.
 */
package com.algorithm.skipevaluation.analyzer.recommendation;

import com.algorithm.skipevaluation.dto.Recommendation;
import com.algorithm.skipevaluation.exception.InternalException;

import java.util.List;

/**
 * 评估生成的改善建议,包括：存在的问题（problems）和辅助训练视频（training videos）
 */
public interface RecommendInterface {
    public Recommendation recommend(List<Double> indicators) throws InternalException;
}
