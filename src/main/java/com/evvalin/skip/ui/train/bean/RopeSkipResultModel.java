package com.evvalin.skip.ui.train.bean;

import com.evvalin.skip.model.bean.BaseMode;

/**
 * 跳绳结果 model
 */

public class RopeSkipResultModel extends BaseMode {

    /**
     * id : 1
     * ropeNumber : 100个
     * breakNumber : 5
     * acceleration : 5
     * averageVelocity : 5
     * ropeHeight : 5
     * time : 10s
     */

    public String id;
    public String ropeNumber;
    public String breakNumber;
    public String acceleration;
    public String averageVelocity;
    public String ropeHeight;
    public String time;
}
