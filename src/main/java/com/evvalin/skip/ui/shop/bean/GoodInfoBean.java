/*
 * One product line of an order: the ordered product id, its model, its quantity and the product
 * details returned with the order.
 */
package com.evvalin.skip.ui.shop.bean;

import com.evvalin.skip.pojo.po.ShopDetailsBO;

import java.io.Serializable;

import lombok.Data;

/**
 * 订单中的一种商品：下单时的商品信息、型号和数量
 */
@Data
public class GoodInfoBean implements Serializable {
    private static final long serialVersionUID = -1785160046451794310L;
    private int goodId;
    private String sku;
    private int quantity;
    private ShopDetailsBO goodInfoResult;
}
