/*
 * Serializable course order record with number, set name, total price, time, pay type and status;
 * Lombok's @Data supplies its getters and setters.
 */
package com.evvalin.skip.ui.course.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 课程订单（旧版订单列表）
 */
@Data
public class SkipOrder implements Serializable {
    private static final long serialVersionUID = -2273345104719402865L;
    private int id;
    private String orderNum;
    private String serviceSetName;
    private String totalPrice;
    private String orderDateTime;
    /** 0 支付宝，1 微信 */
    private int payType;
    private int orderStatus;
}
