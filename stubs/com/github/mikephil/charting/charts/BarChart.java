// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;

/** Bars at x = entry x, height = entry y, with the value over each bar. */
public class BarChart extends BarLineChartBase<BarData> {
    /**
     * Bar width is fixed at 0.6 x units here; MPAndroidChart keeps it on BarData, 0.85 by default,
     * and lets it be changed with setBarWidth.
     */
    private static final float BAR_WIDTH = 0.6f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float xPadding() {
        return 0.5f;
    }

    @Override
    protected void drawSeries(Canvas canvas, BarData data, RectF plot,
                              float xMin, float xMax, float yMin, float yMax) {
        float unit = plot.width() / (xMax - xMin);
        float half = BAR_WIDTH * unit / 2;
        float base = plot.bottom - plot.height() * (Math.max(yMin, 0) - yMin) / (yMax - yMin);
        DecimalFormat format = new DecimalFormat("#.#");
        paint.setTextSize(sp(9));
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry e : set.getValues()) {
                float cx = plot.left + (e.getX() - xMin) * unit;
                float top = plot.bottom - plot.height() * (e.getY() - yMin) / (yMax - yMin);
                canvas.drawRect(cx - half, Math.min(top, base), cx + half, Math.max(top, base), paint);
                canvas.drawText(format.format(e.getY()), cx, Math.min(top, base) - dp(2), paint);
            }
        }
    }
}
