// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

/** A view that holds its data and draws it plainly; "暂无数据" when there is none. */
public abstract class Chart<T extends ChartData<?>> extends View {
    private T data;
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows this data (redrawn at once). */
    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    protected float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    protected float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        // Data that is not null but has no entries also shows the placeholder here; MPAndroidChart
        // does so only for null data, and its text can be set, "No chart data available." by
        // default.
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(sp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas, data);
        // Here an enabled description lists the data set labels at the top left; in MPAndroidChart
        // the description draws its own text at the bottom right.
        if (description.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(sp(10));
            paint.setTextAlign(Paint.Align.LEFT);
            float y = dp(4) + sp(10);
            for (Object o : data.getDataSets()) {
                com.github.mikephil.charting.data.DataSet<?> set = (com.github.mikephil.charting.data.DataSet<?>) o;
                if (set.getLabel() == null) continue;
                paint.setColor(set.getColor());
                canvas.drawText(set.getLabel(), dp(40), y, paint);
                y += sp(12);
            }
        }
    }

    /** Draws the data (never empty here). */
    protected abstract void drawChart(Canvas canvas, T data);
}
