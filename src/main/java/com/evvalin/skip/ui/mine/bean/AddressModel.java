/*
 * Plain address record with title, address, phone string and an integer tag, held as public fields
 * that callers set directly after the empty constructor.
 */
package com.evvalin.skip.ui.mine.bean;

import com.evvalin.skip.model.bean.BaseMode;

/*
 * 描述: 地址model
 */
public class AddressModel extends BaseMode {

    public String title;
    public String address;
    public String tel;
    public int tag;

    public AddressModel() {
    }
}
