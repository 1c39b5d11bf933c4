/*
 * Serializable row of a video record list: skip date, count, time and hand, plus the video's
 * number, duration, URL and integer score.
 */
package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

@Data
public class VideoRecordListBO implements Serializable {

    private int finalScore;
    private int id;
    private String skipDate;
    private int skipNum;
    private int skipTime;
    private int questionNumber;
    private int videoDuration;
    private String videoUrl;
    private int hand;
}
