/*
 * Carries an id and a name as public strings on BaseMode.
 */
package com.evvalin.skip.ui.train.bean;

import com.evvalin.skip.model.bean.BaseMode;

public class BackMusicModel extends BaseMode {

    /**
     * id : 1
     * name : 名字
     */

    public String id;
    public String name;
}
