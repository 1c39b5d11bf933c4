package com.evvalin.skip.pojo.po;

import lombok.Data;

/**
 * The background music and beat chosen for rope sessions.
 */
@Data
public class MusicBeatBO {
    private String musicUrl;
    private String beatUrl;
}
