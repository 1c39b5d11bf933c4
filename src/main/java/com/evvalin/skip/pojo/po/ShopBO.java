package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A goods row of the shop list; prices are decimal texts, scorePrice the energy it also costs.
 */
@Data
public class ShopBO implements Serializable {
    private int id;
    private String name;
    private String image;
    private String originalPrice;
    private String currentPrice;
    private String scorePrice;
}
