package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A class (category) of courses, knowledge articles, questions or competitions.
 */
@Data
public class FenLeiBO implements Serializable {
    private int id;
    private String name;
    private int sort;
}
