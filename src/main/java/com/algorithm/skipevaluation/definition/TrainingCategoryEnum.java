/*
 * Enumerates training exercise categories with Chinese display labels. setName changes the label
 * on the shared constant, so the change is visible to every user of it.
 */
package com.algorithm.skipevaluation.definition;

public enum TrainingCategoryEnum {
    STANDING_JUMP("原地纵跳"),
    ONE_HAND_SWINGING("单手摇绳"),
    BOTH_HAND_SWINGING("双手摇绳"),
    ONE_HAND_SWINGING_JUMP("单手摇跳"),
    BOTH_HAND_SWINGING_JUMP("双手摇跳"),
    BASIC_SKIP("基本单摇跳");

    private String name;

    TrainingCategoryEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
