// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): only the members the app calls.
// A plain ImageView (no SVGA animation is played); the app only uses it as a view type.
package com.opensource.svgaplayer;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SVGAImageView extends AppCompatImageView {
    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
