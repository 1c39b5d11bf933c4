// Stand-in for the TFLite PoseNet example lib (org.tensorflow.lite.examples.posenet.lib, not served): only the members the app calls.
package org.tensorflow.lite.examples.posenet.lib;

/** The 17 body points, in the order of Person.getKeyPoints(). */
public enum BodyPart {
    NOSE,
    LEFT_EYE,
    RIGHT_EYE,
    LEFT_EAR,
    RIGHT_EAR,
    LEFT_SHOULDER,
    RIGHT_SHOULDER,
    LEFT_ELBOW,
    RIGHT_ELBOW,
    LEFT_WRIST,
    RIGHT_WRIST,
    LEFT_HIP,
    RIGHT_HIP,
    LEFT_KNEE,
    RIGHT_KNEE,
    LEFT_ANKLE,
    RIGHT_ANKLE
}
