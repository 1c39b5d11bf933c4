/*
 * Holds the player's weight, sex and age, which start at 60, SexEnum.Boy and 8 when the no-arg
 * constructor is used; CalorieEvaluator reads the weight as kilograms.
 */
package com.algorithm.skipevaluation.dto;

import com.algorithm.skipevaluation.definition.SexEnum;

public class PlayerInfo {
    /**
     * Multiplied into the calorie formula, so a zero weight gives zero calories.
     */
    private float weight = 60;
    private SexEnum sex = SexEnum.Boy;
    private int age = 8;

    public PlayerInfo() {}

    public PlayerInfo(float weight, SexEnum sex, int age) {
        this.weight = weight;
        this.sex = sex;
        this.age = age;
    }

    public float getWeight() {
        return weight;
    }

    public SexEnum getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setSex(SexEnum sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
