package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A delivery address of the user; isDefault 1 marks the default one.
 */
@Data
public class AddressBO implements Serializable {
    private int id;
    private String name;
    private String phone;
    private String area;
    private String address;
    private int isDefault;
}
