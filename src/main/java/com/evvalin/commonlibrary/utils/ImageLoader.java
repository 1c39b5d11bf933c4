package com.evvalin.commonlibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture (a local path or a web address) into an image view.
 */
public class ImageLoader {
    private ImageLoader() {
    }

    public static void load(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path).into(imageView);
    }
}
