/*
 * One order as the server returns it. OrderListMainActivity lists these orders and uses orderNum
 * and payType when paying again.
 */
package com.evvalin.skip.ui.shop.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 一个订单：课程订单（orderType 0）或商品订单（orderType 1）。
 * orderStatus 0 待付款，1 待发货，2 待收货，3 已完成。
 */
@Data
public class OrderListBean implements Serializable {
    private static final long serialVersionUID = 3405796436282457730L;
    private int id;
    private String orderNum;
    private int orderType;
    private int orderStatus;
    /** 0 支付宝，1 微信 */
    private int payType;
    /**
     * Amounts are kept as the server's strings and are not parsed here.
     */
    private String totalPrice;
    private String scorePrice;
    private String postage;
    private int skipCourseId;
    private String skipCourseName;
    private String skipCourseImage;
    private List<GoodInfoBean> goodsList;
    private String address;
    private String orderDate;
    private String payDate;
    private String expressNum;
}
