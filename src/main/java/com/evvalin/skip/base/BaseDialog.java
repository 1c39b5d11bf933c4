package com.evvalin.skip.base;

import android.app.Activity;
import android.app.Dialog;

/**
 * A dialog in the given style whose content is the given layout.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Activity activity, int themeResId, int layoutResId) {
        super(activity, themeResId);
        setContentView(layoutResId);
    }
}
