/*
 * One cart row. PaymentActivity changes goodNum with its plus and minus buttons and never lets it
 * go below 1. The price fields are decimal strings; PaymentActivity.decimal turns null or blank
 * into zero.
 */
package com.evvalin.skip.ui.shop.bean;

import java.io.Serializable;

/**
 * 购物车中的一行：商品、型号、数量和价格。
 * 页面用 HashSet 记录选中的行，所以这里保留对象本身的 equals/hashCode（按实例比较）。
 */
public class ShoppingCartBean implements Serializable {
    private static final long serialVersionUID = -5519386425932616093L;
    private int goodId;
    private String goodName;
    private String goodImage;
    private String goodSku;
    /**
     * Quantity; computeTotal multiplies each price by it.
     */
    private int goodNum;
    /**
     * Price strings are parsed with BigDecimal, so the server's exact decimals are kept without
     * rounding.
     */
    private String originalPrice;
    private String currentPrice;
    /** 能量（积分）价 */
    private String scorePrice;
    /** 邮费 */
    private String postage;

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodImage() {
        return goodImage;
    }

    public void setGoodImage(String goodImage) {
        this.goodImage = goodImage;
    }

    public String getGoodSku() {
        return goodSku;
    }

    public void setGoodSku(String goodSku) {
        this.goodSku = goodSku;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getScorePrice() {
        return scorePrice;
    }

    public void setScorePrice(String scorePrice) {
        this.scorePrice = scorePrice;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }
}
