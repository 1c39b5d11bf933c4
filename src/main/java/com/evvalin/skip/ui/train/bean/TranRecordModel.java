package com.evvalin.skip.ui.train.bean;

import com.evvalin.skip.model.bean.BaseMode;

/**
 * 跳绳记录 model
 */
public class TranRecordModel extends BaseMode {

    /**
     * id : 1
     * time :
     * jb : 100 个
     * payTime : 10s
     */

    public String id;
    public String time;
    public String jb;
    public String payTime;

}
