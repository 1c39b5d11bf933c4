package com.evvalin.skip.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of live activities; the current one is on top.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity curremtActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
