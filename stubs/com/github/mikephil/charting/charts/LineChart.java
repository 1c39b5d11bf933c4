// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;

/** One polyline per data set through its entries in list order, with a dot and value at each. */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawSeries(Canvas canvas, LineData data, RectF plot,
                              float xMin, float xMax, float yMin, float yMax) {
        DecimalFormat format = new DecimalFormat("#.#");
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float px = plot.left + plot.width() * (e.getX() - xMin) / (xMax - xMin);
                float py = plot.bottom - plot.height() * (e.getY() - yMin) / (yMax - yMin);
                if (first) path.moveTo(px, py);
                else path.lineTo(px, py);
                first = false;
            }
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            // Line width is fixed at 2 dp here; MPAndroidChart takes it from each data set, 2.5 dp
            // by default.
            paint.setStrokeWidth(dp(2));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1);
            paint.setTextSize(sp(9));
            paint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : set.getValues()) {
                float px = plot.left + plot.width() * (e.getX() - xMin) / (xMax - xMin);
                float py = plot.bottom - plot.height() * (e.getY() - yMin) / (yMax - yMin);
                canvas.drawCircle(px, py, dp(3), paint);
                canvas.drawText(format.format(e.getY()), px, py - dp(5), paint);
            }
        }
    }
}
