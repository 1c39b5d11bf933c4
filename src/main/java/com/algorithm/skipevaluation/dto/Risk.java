/*
 * Holds a risk's numeric id and its description, with Lombok generating the accessors and the
 * no-arg constructor.
 */
package com.algorithm.skipevaluation.dto;

import android.support.annotation.NonNull;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
public class Risk {

    public Risk(Integer riskId, String riskContent) {
        this.riskId = riskId;
        this.riskContent = riskContent;
    }

    /**
     * 风险编号
     */
    @Getter
    @Setter
    private Integer riskId;

    /**
     * 风险描述
     */
    @Getter
    @Setter
    private String riskContent;

    @NonNull
    @Override
    public String toString() {
        // Formats as "id: content"; both fields must be non-null, since toString is called on
        // each.
        return riskId.toString() + ": " + riskContent.toString();
    }
}
