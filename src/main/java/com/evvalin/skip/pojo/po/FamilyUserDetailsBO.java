package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * One family member in detail, with the totals of his skipping.
 */
@Data
public class FamilyUserDetailsBO implements Serializable {
    private int id;
    private String studentName;
    private int sex;
    private String bornDate;
    private String image;
    private String schoolName;
    private String className;
    private int skipTotalNum;
    private int testTotalNum;
    private String totalMinute;
    private String totalKcal;
}
