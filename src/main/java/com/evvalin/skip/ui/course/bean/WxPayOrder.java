/*
 * Holds the WeChat Pay parameters the server returns after placing an order, along with that
 * order's number; Lombok's @Data generates the accessors.
 */
package com.evvalin.skip.ui.course.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 服务端下单后返回的微信支付参数，以及所属订单号
 */
@Data
public class WxPayOrder implements Serializable {
    private static final long serialVersionUID = 1913905472216427015L;
    private String orderNum;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
}
