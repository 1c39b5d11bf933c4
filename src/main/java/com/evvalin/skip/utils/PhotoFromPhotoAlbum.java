package com.evvalin.skip.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the URI of a picture picked from the album into a file path.
 */
public class PhotoFromPhotoAlbum {

    /**
     * A file URI gives its path; a content URI gives the media store's file path when it has one,
     * else its content is copied into the cache folder and that copy's path is returned. null when
     * the picture cannot be read.
     */
    public static String getRealPathFromUri(Activity activity, Uri uri) {
        if (activity == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = queryDataColumn(activity, uri);
            if (path != null && new File(path).canRead()) {
                return path;
            }
            return copyToCache(activity, uri);
        }
        return null;
    }

    private static String queryDataColumn(Activity activity, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // the provider has no such column
        }
        return null;
    }

    private static String copyToCache(Activity activity, Uri uri) {
        File file = new File(activity.getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
