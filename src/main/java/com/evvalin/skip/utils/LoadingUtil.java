/*
 * Keeps one shared loading dialog on the activity that AppManager reports as current. showLoading
 * builds a dialog only when none is visible, and records the host activity. isShow and stopLoading
 * first drop any dialog whose host is finishing or destroyed, so such a dialog does not block a
 * new one.
 */
package com.evvalin.skip.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.evvalin.skip.R;

public class LoadingUtil {
    @SuppressLint("StaticFieldLeak")
    private volatile static LoadingUtil INSTANCE;
    private AlertDialog alertDialog;
    private Activity hostActivity;

    public static LoadingUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (LoadingUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoadingUtil();
                }
            }
        }
        return INSTANCE;
    }

    private LoadingUtil() {
    }

    public void showLoading() {
        showLoading("", true);
    }


    public void showLoading(String msg) {
        showLoading(msg, true);

    }

    public void showUnCancelLoading() {
        showLoading("", false);
    }

    public void showUnCancelLoading(String msg) {
        showLoading(msg, false);
    }


    /**
     * Returns early when the current activity is finishing or destroyed. While a dialog is
     * showing, later calls are ignored, so the first call's message stays. cancel only sets
     * touch-outside dismissal.
     */
    public void showLoading(String msg, boolean cancel) {
        Activity activity = AppManager.getAppManager().curremtActivity();
        if(activity.isFinishing()) {
            return;
        }
        if(activity.isDestroyed()){
            return;
        }

        if (!isShow()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.mydialog);
            //加载view
            View view = View.inflate(activity, R.layout.loading_layout, null);
            TextView message = view.findViewById(R.id.loading_msg);
            if (StringUtils.isEmpty(msg)) {
                message.setVisibility(View.GONE);
            } else {
                message.setVisibility(View.VISIBLE);
                message.setText(msg);
            }
            builder.setView(view);
            //设置点击其他地方是否可以取消显示
            alertDialog = builder.create();
            hostActivity = activity;
            alertDialog.setCanceledOnTouchOutside(cancel);
            alertDialog.show();
        }

    }

    public boolean isShow() {
        releaseDeadHost();
        if (alertDialog != null && alertDialog.isShowing()) {
            return true;
        }
        return false;
    }


    /**
     * The fields are cleared only when the dialog was showing. In every case the next showLoading
     * builds a new dialog.
     */
    public void stopLoading() {
        releaseDeadHost();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
            hostActivity = null;
        }
    }

    /**
     * A host that is finishing but not yet destroyed gets its dialog dismissed. Once the host is
     * destroyed, only the references are dropped. The two fields are set and cleared together.
     */
    private void releaseDeadHost() {
        if (alertDialog != null && (hostActivity.isFinishing() || hostActivity.isDestroyed())) {
            if (!hostActivity.isDestroyed() && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
            hostActivity = null;
        }
    }
}
