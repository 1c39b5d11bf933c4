/*
 * Product id, model and quantity of one cart row. PaymentActivity builds one of these per row when
 * it submits the order.
 */
package com.evvalin.skip.ui.shop.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 下单时的一种商品：商品 id、型号、数量（作为 goodsQuantityList 的一项发给服务端）
 */
@Data
public class PaymentBean implements Serializable {
    private static final long serialVersionUID = 6070424795377316562L;
    private int goodId;
    private String sku;
    private int quantity;

    public PaymentBean() {
    }

    public PaymentBean(int goodId, String sku, int quantity) {
        this.goodId = goodId;
        this.sku = sku;
        this.quantity = quantity;
    }
}
