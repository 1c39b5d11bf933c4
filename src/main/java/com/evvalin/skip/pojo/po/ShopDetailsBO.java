package com.evvalin.skip.pojo.po;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One goods in detail. selectSku/selectNum hold the user's choice before it goes to the cart.
 */
@Data
public class ShopDetailsBO implements Serializable {
    private int id;
    private String name;
    private String image;
    private List<String> imageList;
    private String content;
    private String originalPrice;
    private String currentPrice;
    private String scorePrice;
    private int exchangeNum;
    /** The delivery fee as a decimal text; "0" or empty when delivery is free. */
    private String postage;
    private List<String> skuList;
    private String selectSku;
    private int selectNum;
}
