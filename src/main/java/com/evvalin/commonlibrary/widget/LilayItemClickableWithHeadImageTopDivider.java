/*
 * Draws a one-density-pixel grey line across the top of a clickable horizontal row, painted over
 * whatever the row itself draws.
 */
package com.evvalin.commonlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A clickable horizontal row (head image, texts) with a thin divider line along its top edge.
 */
public class LilayItemClickableWithHeadImageTopDivider extends LinearLayout {
    private final Paint dividerPaint = new Paint();

    public LilayItemClickableWithHeadImageTopDivider(Context context) {
        this(context, null);
    }

    public LilayItemClickableWithHeadImageTopDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(true);
        // LinearLayout skips onDraw when it has no background or divider, so without this the top
        // line would never be painted.
        setWillNotDraw(false);
        dividerPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw so the line sits on top of the background; height is one dp, at
        // least one pixel: density 3.0 gives 3px, density 0.75 gives 1px.
        canvas.drawRect(0, 0, getWidth(), Math.max(1, getResources().getDisplayMetrics().density), dividerPaint);
    }
}
