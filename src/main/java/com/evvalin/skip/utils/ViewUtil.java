package com.evvalin.skip.utils;

import android.content.Context;

/**
 * View measures in pixels.
 */
public class ViewUtil {
    /** dp in pixels, not rounded. */
    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
