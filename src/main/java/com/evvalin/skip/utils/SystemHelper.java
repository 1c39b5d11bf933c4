/*
 * Answers questions about installed packages and whether this app is in the foreground, reading
 * fresh lists from the package manager and activity manager on each call. setTopApp first calls
 * isRunningForeground. Only when the app is not in the foreground does it scan up to 100 running
 * tasks for one whose top activity belongs to this package, and bring that task to the front. No
 * state is kept between calls.
 */
package com.evvalin.skip.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class SystemHelper {

    /**
     * 检查是否安装了某个Apk
     */
    public static boolean appIsExist(Context context, String packageName) {
        // A blank or whitespace-only name skips the scan and returns false. packageName must not
        // be null, because trim is called on it.
        if (!"".equals(packageName.trim())) {
            List<PackageInfo> packageInfos = context.getPackageManager()
                    .getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
            for (PackageInfo pi : packageInfos) {
                // The match is exact against the untrimmed argument, so a name with surrounding
                // spaces never matches.
                if (pi.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * app 回到前台显示
     */
    public static void setTopApp(Context context) {
        // If the app is already in the foreground, nothing is done.
        if (!isRunningForeground(context)) {
            // 获取ActivityManager
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // 获得当前运行的task
            List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo rti : taskList) {
                // 找到当前应用的task，并启动task的栈顶activity，达到程序切换到前台
                if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
                    // Only the first matching task is moved, and the return ends the scan. If no
                    // task matches, the method ends without any effect.
                    activityManager.moveTaskToFront(rti.id, 0);
                    return;
                }
            }
        }
    }

    /**
     * 判断当前app 是否在前台显示
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // The running processes are compared with the application's process name, so only the
        // process with that name is considered.
        String packageName = context.getApplicationInfo().processName;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Both conditions must hold: any importance other than IMPORTANCE_FOREGROUND gives
            // false even when the name matches.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

}
