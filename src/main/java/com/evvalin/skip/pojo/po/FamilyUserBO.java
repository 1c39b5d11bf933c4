package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A family member registered under the signed-in account.
 */
@Data
public class FamilyUserBO implements Serializable {
    private int id;
    private String studentName;
    private int sex;
    private String bornDate;
    private String image;
    private String className;
    private String schoolName;
}
