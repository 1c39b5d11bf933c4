/*
 * Serializable description of a purchasable service, with prices kept as strings and status, type
 * and pay flags as ints; Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.evvalin.skip.ui.course.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ServiceSet implements Serializable {
    private String currentPrice;
    private int delStatus;
    private String description;
    private int id;
    private String introduction;
    private int orderNum;
    private String originalPrice;
    private String serviceImageUrl;
    private String serviceName;
    private int serviceStatus;
    private int serviceTypeId;
    private String serviceTypeName;
    private int serviceIsPay;
}
