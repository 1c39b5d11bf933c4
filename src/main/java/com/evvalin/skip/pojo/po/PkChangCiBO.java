package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A PK round: its name and the stake of points won or lost.
 */
@Data
public class PkChangCiBO implements Serializable {
    private int id;
    private String name;
    private int value;
}
