package com.algorithm.skipevaluation.analyzer.entity;

/**
 * 视频
 */

public class VideoDictUnit {
    private Integer videoId;
    private String videoTitle;

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public VideoDictUnit() {
    }

    public VideoDictUnit(Integer videoId, String videoTitle) {
        this.videoId = videoId;
        this.videoTitle = videoTitle;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }
}
