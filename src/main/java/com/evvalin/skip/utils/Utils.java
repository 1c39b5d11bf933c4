package com.evvalin.skip.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Small helpers: durations, masked phone numbers and opening the shop app.
 */
public class Utils {

    /** Seconds as "mm:ss", or "h:mm:ss" from an hour on: 75 gives "01:15", 3725 "1:02:05". */
    public static String timeToString(int seconds) {
        int s = Math.max(0, seconds);
        int hours = s / 3600;
        int minutes = s % 3600 / 60;
        int rest = s % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, rest);
    }

    /** Whether an app with that package name is installed. */
    public static boolean isPkgInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the shop link in the app that handles it (the shop app, else a browser). */
    public static void gotoShop(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            ToastUtil.show("店铺地址不存在");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("无法打开店铺");
        }
    }

    /** A phone number with its middle four digits hidden: 13800138000 gives 138****8000. */
    public static String settingphone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        int start = (phone.length() - 4) / 2;
        return phone.substring(0, start) + "****" + phone.substring(start + 4);
    }
}
