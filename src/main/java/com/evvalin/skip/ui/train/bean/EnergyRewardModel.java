/*
 * Public string fields for a reward's id, title, value and time; value is text, not a number.
 */
package com.evvalin.skip.ui.train.bean;

import com.evvalin.skip.model.bean.BaseMode;

/**
 * 能量model
 */
public class EnergyRewardModel extends BaseMode {

    /**
     * id : 1
     * title : 奖励
     * value : 10
     * time :
     */
    public String id;
    public String title;
    public String value;
    public String time;
}
