package com.evvalin.skip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loading for HTML shown in a TextView.
 */
public class ImageGetterUtils {

    /**
     * Hands Html.fromHtml an empty drawable for each &lt;img&gt; and loads the picture with
     * Glide; when it arrives it is scaled to the text view's width and the text is laid out again.
     */
    public static class MyImageGetter implements Html.ImageGetter {
        private final Context context;
        private final TextView textView;

        public MyImageGetter(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            final UrlDrawable drawable = new UrlDrawable();
            drawable.setBounds(0, 0, 0, 0);
            if (context == null || source == null) {
                return drawable;
            }
            Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    if (maxWidth > 0 && width > maxWidth) {
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    BitmapDrawable picture = new BitmapDrawable(context.getResources(), resource);
                    picture.setBounds(0, 0, width, height);
                    drawable.picture = picture;
                    drawable.setBounds(0, 0, width, height);
                    textView.setText(textView.getText());
                }
            });
            return drawable;
        }
    }

    /** Draws the picture once it has been loaded, nothing before. */
    static class UrlDrawable extends BitmapDrawable {
        Drawable picture;

        @Override
        public void draw(Canvas canvas) {
            if (picture != null) {
                picture.draw(canvas);
            }
        }
    }
}
