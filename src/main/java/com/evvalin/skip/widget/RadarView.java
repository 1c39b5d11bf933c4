/*
 * Draws a pentagon radar chart in onDraw: four concentric grid pentagons, five spokes with their
 * labels just outside, and a filled outline of the scores. Axis i lies at i times 72 degrees
 * clockwise from the top, so the first score points straight up. setData copies values into mData,
 * which holds five non-negative entries. The scale is FULL_SCORE unless a larger score stretches
 * it.
 */
package com.evvalin.skip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A five-sided radar chart of the sub-scores in the order endurance, coordination, stability,
 * action, rhythm (each out of 20, or out of the largest value when one is higher), with the
 * axis names at the corners.
 */
public class RadarView extends View {
    /**
     * Label i names the axis of mData entry i.
     */
    private static final String[] TITLES = {"耐力", "协调", "稳定", "动作", "节奏"};
    /**
     * A score equal to this value reaches the outer ring.
     */
    private static final int FULL_SCORE = 20;
    /**
     * Number of grid pentagons, evenly spaced out to the full radius.
     */
    private static final int RINGS = 4;

    private final Paint mNetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> mData = new ArrayList<>();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mNetPaint.setStyle(Paint.Style.STROKE);
        mNetPaint.setColor(Color.parseColor("#DDDDDD"));
        mNetPaint.setStrokeWidth(density);
        mAreaPaint.setStyle(Paint.Style.FILL);
        mAreaPaint.setColor(Color.parseColor("#552B88FF"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.parseColor("#2B88FF"));
        mLinePaint.setStrokeWidth(2 * density);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Five zeros, so onDraw can read five values before any setData call.
        for (int i = 0; i < TITLES.length; i++) {
            mData.add(0);
        }
    }

    /** The five scores; missing ones count as 0, null ones too. */
    public void setData(List<Integer> data) {
        mData.clear();
        for (int i = 0; i < TITLES.length; i++) {
            Integer value = data != null && i < data.size() ? data.get(i) : null;
            // Negative scores become 0, and values past the fifth are ignored.
            mData.add(value == null ? 0 : Math.max(0, value));
        }
        invalidate();
    }

    public List<Integer> getData() {
        // Returns a copy, so callers cannot change what is drawn.
        return new ArrayList<>(mData);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Two text sizes are left around the chart for the labels. A view too small for that draws
        // nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mTextPaint.getTextSize() * 2;
        if (radius <= 0) {
            return;
        }
        int count = TITLES.length;
        // 72 degrees between axes.
        double step = 2 * Math.PI / count;
        for (int ring = 1; ring <= RINGS; ring++) {
            Path path = new Path();
            float r = radius * ring / RINGS;
            for (int i = 0; i < count; i++) {
                // sin for x and minus cos for y start at the top and go clockwise on screen, where
                // y grows downward.
                float x = (float) (cx + r * Math.sin(i * step));
                float y = (float) (cy - r * Math.cos(i * step));
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, mNetPaint);
        }
        for (int i = 0; i < count; i++) {
            float x = (float) (cx + radius * Math.sin(i * step));
            float y = (float) (cy - radius * Math.cos(i * step));
            canvas.drawLine(cx, cy, x, y, mNetPaint);
            // Labels sit one text size beyond the outer ring.
            float tx = (float) (cx + (radius + mTextPaint.getTextSize()) * Math.sin(i * step));
            // Moving the baseline down by a third of the text size roughly centres the label on
            // its point.
            float ty = (float) (cy - (radius + mTextPaint.getTextSize()) * Math.cos(i * step)) + mTextPaint.getTextSize() / 3;
            canvas.drawText(TITLES[i], tx, ty, mTextPaint);
        }
        // The scale is 20, or the largest score if that is higher.
        int max = FULL_SCORE;
        for (int value : mData) {
            max = Math.max(max, value);
        }
        Path area = new Path();
        for (int i = 0; i < count; i++) {
            // For example, radius 100 and score 15 with max 20 give 75. If another score is 25,
            // max becomes 25 and the same 15 gives 60.
            float r = radius * mData.get(i) / max;
            float x = (float) (cx + r * Math.sin(i * step));
            float y = (float) (cy - r * Math.cos(i * step));
            if (i == 0) area.moveTo(x, y); else area.lineTo(x, y);
        }
        area.close();
        // Fill first, then the outline over it.
        canvas.drawPath(area, mAreaPaint);
        canvas.drawPath(area, mLinePaint);
    }
}
