/*
 * Plain value object for one problem: its id, its description and its default solution text, with
 * Lombok generating the accessors, equals/hashCode, toString and both constructors.
 */
package com.algorithm.skipevaluation.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Problem {
    /**
     * 问题编号
     */
    private Integer problemId;

    /**
     * 问题描述
     */
    private String problemContent;

    /**
     * 问题对应的默认解决方案描述
     */
    private String solutionContent;
}
