// Stand-in for RichText (com.zzhoujay.richtext, not served): only the members the app calls.
// HTML rendered into a TextView with Html.fromHtml; images are not fetched.
package com.zzhoujay.richtext;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;

public final class RichText {
    private static File cacheDir;

    private final String source;
    private Object tag;
    private boolean showBorder = true;
    private boolean noImage;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    /** Where fetched pictures would be cached: <cache dir>/richText. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) cacheDir = dir;
    }

    /** Rich text from an HTML string. */
    public static RichText from(String source) {
        return new RichText(source);
    }

    /** The object (screen) this text belongs to. */
    public RichText bind(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Whether pictures get a border (pictures are not drawn by this stand-in). */
    public RichText showBorder(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    /** true: <img> tags are left out. */
    public RichText noImage(boolean noImage) {
        this.noImage = noImage;
        return this;
    }

    /** Renders the HTML into the TextView, with tappable links. */
    public RichText into(TextView textView) {
        String html = noImage ? source.replaceAll("(?is)<img[^>]*>", "") : source;
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        textView.setText(spanned);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
