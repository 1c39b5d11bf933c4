package com.evvalin.skip.utils;

import android.content.Context;
import android.os.Environment;

import com.evvalin.skip.app.App;

import java.io.File;

/**
 * Where downloads for updates (app and rope firmware) are kept.
 */
public class UpdateUtils {

    /**
     * The app's download folder, made if missing: its external files "download" folder, else the
     * internal one. Works without an activity (it is read in static field initialisers).
     */
    public static String getFolderPath() {
        Context context = App.getInstance();
        File dir = null;
        if (context != null) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = new File(context.getFilesDir(), "download");
            }
        } else {
            dir = new File(System.getProperty("java.io.tmpdir"), "skip-download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
