// Stand-in for the TFLite PoseNet example lib (org.tensorflow.lite.examples.posenet.lib, not served): only the members the app calls.
package org.tensorflow.lite.examples.posenet.lib;

/** A point in model-input pixels. */
public class Position {
    private int x;
    private int y;

    public Position() {
    }

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
