/*
 * Serializable holder for one uploaded video record: question number, duration, upload time, URL
 * and a final score kept as text.
 */
package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

@Data
public class VideoRecordBO implements Serializable {
    private int id;
    private int questionNumber;
    private int videoDuration;
    private String finalScore;
    private String uploadTime;
    private String videoUrl;

}
