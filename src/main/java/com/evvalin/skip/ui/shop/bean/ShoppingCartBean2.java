/*
 * Carries the good id and chosen sku of one cart entry; delShopCart in ShopPresenter builds one of
 * these per item it asks the server to remove.
 */
package com.evvalin.skip.ui.shop.bean;

public class ShoppingCartBean2 {
    private int goodId;
    private String selectSku;

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getSelectSku() {
        return selectSku;
    }

    public void setSelectSku(String selectSku) {
        this.selectSku = selectSku;
    }
}
