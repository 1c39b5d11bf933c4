// Stand-in for blankj utilcode (its served builds are AndroidX only): the members the app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public final class BarUtils {
    private BarUtils() {
    }

    /** true: dark status bar icons and text (for a light bar); false: light ones. */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = isLightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
