package com.evvalin.skip.ui.train.bean;

import com.evvalin.skip.model.bean.BaseMode;

/**
 * 节奏 model
 */

public class RhythmModel extends BaseMode {

    /**
     * id : 1
     * name : 名字
     */

    public String id;
    public String name;
}
