// Stand-in for the TFLite PoseNet example lib (org.tensorflow.lite.examples.posenet.lib, not served): only the members the app calls.
package org.tensorflow.lite.examples.posenet.lib;

import java.util.ArrayList;
import java.util.List;

/** One pose: a key point per BodyPart (index = ordinal) and their mean score. */
public class Person {
    private List<KeyPoint> keyPoints = new ArrayList<>();
    private float score;

    public List<KeyPoint> getKeyPoints() {
        return keyPoints;
    }

    public void setKeyPoints(List<KeyPoint> keyPoints) {
        this.keyPoints = keyPoints;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
