package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A metronome beat that can accompany a rope session.
 */
@Data
public class BeatsBO implements Serializable {
    private int id;
    private String name;
    private int bpm;
    private String url;
}
