/*
 * Carries one skipping session into the evaluators: its duration, rope breaks, circle count, the
 * player's profile and the raw per-unit data. CoordinationEvaluator reads the break count and
 * CalorieEvaluator reads the player's weight through it, and every field has a non-null default
 * under the no-arg constructor.
 */
package com.algorithm.skipevaluation.dto;

import java.util.ArrayList;
import java.util.List;

public class SkipInfo {
    private int duration = 0; // 训练总时间，始终以秒为单位。
    private int breakCount = 0;
    private int circleCount = 0; // 圈数。
    private PlayerInfo playerInfo = new PlayerInfo();
    /**
     * Raw samples held as a list of lists of SkipUnitData; starts as an empty outer list.
     */
    private List<List<SkipUnitData>> skipData = new ArrayList<>();

    public SkipInfo() {}

    /**
     * Stores playerInfo and skipData by reference, without copying.
     */
    public SkipInfo(int duration, int breakCount, int circleCount, PlayerInfo playerInfo, List<List<SkipUnitData>> skipData) {
        this.duration = duration;
        this.breakCount = breakCount;
        this.circleCount = circleCount;
        this.playerInfo = playerInfo;
        this.skipData = skipData;
    }

    public int getDuration() {
        return duration;
    }

    public int getBreakCount() {
        return breakCount;
    }

    public int getCircleCount() {
        return circleCount;
    }

    public PlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    public List<List<SkipUnitData>> getSkipData() {
        return skipData;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setBreakCount(int breakCount) {
        this.breakCount = breakCount;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public void setPlayerInfo(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    public void setSkipData(List<List<SkipUnitData>> skipData) {
        this.skipData = skipData;
    }
}
