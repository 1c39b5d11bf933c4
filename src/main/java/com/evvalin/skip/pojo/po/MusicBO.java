package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A background music track that can accompany a rope session.
 */
@Data
public class MusicBO implements Serializable {
    private int id;
    private String name;
    private String url;
    private String image;
}
