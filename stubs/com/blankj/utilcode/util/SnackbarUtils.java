// Stand-in for blankj utilcode (its served builds are AndroidX only): the members the app calls.
package com.blankj.utilcode.util;

import android.support.design.widget.Snackbar;
import android.view.View;

public final class SnackbarUtils {
    private final View view;
    private CharSequence message = "";

    private SnackbarUtils(View view) {
        this.view = view;
    }

    /** A snackbar shown from (the window around) this view. */
    public static SnackbarUtils with(View view) {
        return new SnackbarUtils(view);
    }

    public SnackbarUtils setMessage(CharSequence message) {
        this.message = message == null ? "" : message;
        return this;
    }

    /** Shows it briefly; returns it, or null when it went out as a toast (no window to hold it). */
    public Snackbar show() {
        try {
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
            snackbar.show();
            return snackbar;
        } catch (IllegalArgumentException | NullPointerException e) {
            ToastUtils.showShort(message);
            return null;
        }
    }
}
