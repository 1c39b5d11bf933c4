/*
 * Reports whether the active network is connected, using App's context; false when the
 * connectivity service or active network is missing.
 */
package com.evvalin.skip.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evvalin.skip.app.App;

public class SystemUtil {
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
