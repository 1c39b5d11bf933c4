/*
 * Loads banner images with Glide. Each image is first scaled to fit inside the ImageView and then
 * given rounded corners with a 20-pixel radius. The path object goes straight to Glide's load.
 */
package com.evvalin.skip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new FitCenter(), new RoundedCorners(20)));
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }
}
