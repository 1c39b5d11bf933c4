/*
 * Converts density-independent pixels to device pixels using the system display density, rounding
 * to the nearest integer.
 */
package com.evvalin.skip.utils;

import android.content.res.Resources;

public class AppUtils {

    private static float density;

    public static int dp2px(float dp) {
        if (density == 0) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

}
