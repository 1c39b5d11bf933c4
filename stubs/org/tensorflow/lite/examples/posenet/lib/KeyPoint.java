// Stand-in for the TFLite PoseNet example lib (org.tensorflow.lite.examples.posenet.lib, not served): only the members the app calls.
package org.tensorflow.lite.examples.posenet.lib;

/** One body point: where it is and how sure the model is (0..1). */
public class KeyPoint {
    private BodyPart bodyPart = BodyPart.NOSE;
    private Position position = new Position();
    private float score;

    public BodyPart getBodyPart() {
        return bodyPart;
    }

    public void setBodyPart(BodyPart bodyPart) {
        this.bodyPart = bodyPart;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
