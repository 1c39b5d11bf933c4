/*
 * Shows short toasts with App's context, so no activity is needed.
 */
package com.evvalin.skip.utils;

import android.widget.Toast;

import com.evvalin.skip.app.App;

public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void shortShow(String msg) {
        show(msg);
    }
}
