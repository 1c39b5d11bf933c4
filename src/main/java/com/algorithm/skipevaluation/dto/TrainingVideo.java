/*
 * Training video record that reuses VideoDictUnit's id and title, and prints as the id, a colon
 * and a tab, then the title.
 */
package com.algorithm.skipevaluation.dto;

import com.algorithm.skipevaluation.analyzer.entity.VideoDictUnit;

public class TrainingVideo extends VideoDictUnit {

    public TrainingVideo(Integer videoId, String videoTitle) {
        super(videoId, videoTitle);
    }

    public TrainingVideo() {}

    @Override
    public String toString() {
        return this.getVideoId().toString() + ":\t" + this.getVideoTitle();
    }
}
