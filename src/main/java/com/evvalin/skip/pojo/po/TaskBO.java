package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A task with its reward; type 0 PK, 1 exchange, 2 course, 3 knowledge, 4 Q&amp;A.
 */
@Data
public class TaskBO implements Serializable {
    private int id;
    private int type;
    private String typeName;
    private String name;
    private String describes;
}
