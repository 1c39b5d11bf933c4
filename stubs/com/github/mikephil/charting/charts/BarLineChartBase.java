// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

import java.text.DecimalFormat;

/** A chart on x/y axes: the plot area, y labels with grid lines, x labels, then the series. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private static final int Y_STEPS = 5;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Extra room (in x units) left and right of the data, so bars are not cut. */
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void drawChart(Canvas canvas, T data) {
        float yMin = Math.min(0, data.getYMin());
        float yMax = data.getYMax();
        if (yMax <= yMin) yMax = yMin + 1;
        float xMin = data.getXMin() - xPadding();
        float xMax = data.getXMax() + xPadding();
        if (xMax <= xMin) xMax = xMin + 1;

        float textSize = sp(10);
        RectF plot = new RectF(dp(36), dp(8) + 2 * textSize, getWidth() - dp(8), getHeight() - textSize - dp(12));
        paint.setTextSize(textSize);
        DecimalFormat format = new DecimalFormat("#.#");
        for (int i = 0; i <= Y_STEPS; i++) {
            float v = yMin + (yMax - yMin) * i / Y_STEPS;
            float y = plot.bottom - plot.height() * i / Y_STEPS;
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(plot.left, y, plot.right, y, paint);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(format.format(v), plot.left - dp(4), y + textSize / 3, paint);
        }
        XAxis xAxis = getXAxis();
        if (xAxis.isEnabled()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(xMin); x <= xMax + 1e-3f; x += 1) {
                float px = plot.left + plot.width() * (x - xMin) / (xMax - xMin);
                canvas.drawText(xAxis.getFormattedLabel(x), px, plot.bottom + textSize + dp(4), paint);
            }
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        drawSeries(canvas, data, plot, xMin, xMax, yMin, yMax);
    }

    /** Draws the data sets into the plot rectangle for the given ranges. */
    protected abstract void drawSeries(Canvas canvas, T data, RectF plot,
                                       float xMin, float xMax, float yMin, float yMax);
}
