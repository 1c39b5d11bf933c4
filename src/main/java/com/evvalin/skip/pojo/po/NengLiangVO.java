package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * One energy reward the user earned.
 */
@Data
public class NengLiangVO implements Serializable {
    private int id;
    private String title;
    private String energyValue;
    private String createDate;
}
