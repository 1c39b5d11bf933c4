/*
 * A circular gauge view that draws a gradient arc, steps through tick positions, and draws a
 * triangular pointer whose angle follows a value held between 0 and a maximum. Attributes are read
 * once in init; onMeasure then fixes a square size and derives the centre and arc radius from the
 * width. onDraw paints the ring, ticks, pointer and, when the text size is positive, the centre
 * text step, each in a translated canvas that it restores. setDivideValue clamps the value, turns
 * it into a fraction of the maximum and animates the pointer from the previously shown fraction to
 * the new one. The other setters store a field and return the view so calls can be chained.
 */
package com.evvalin.skip.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.evvalin.skip.R;

public class DashboardViewtwo extends View {


    /**
     * 开始/结束的渐变色.
     */
    private static final int DEFAULT_START_COLOR = Color.parseColor("#7CFFB2");
    private static final int DEFAULT_END_COLOR = Color.parseColor("#F66E76");
    private static final int DEFAULT_POINTER_COLOR = Color.parseColor("#ffffff");
    /**
     * 刻度线的个数.
     */
    private int divideCount;
    /**
     * 最大刻度值.
     */
    private int divideMaxValue;
    /**
     * 当前刻度值.
     */
    private int divideValue;
    /**
     * 刻度值大小.
     */
    private int divideValueSize;
    /**
     * 刻度值与圆环的间距.
     */
    private int divideValueGap;
    /**
     * 表盘中心（画圆使用）属性为已确定，不可修改.
     */
    private Point center = new Point();
    /**
     * 表盘半径（画圆使用）.
     */
    private int ringRadius;
    /**
     * 外圆的宽度.
     */
    private int ringWidth;
    /**
     * 外圆的开始渐变颜色.
     */
    private int ringStartColor;
    /**
     * 外圆的结束渐变颜色.
     */
    private int ringEndColor;
    /**
     * 外圆的起始角度.
     */
    private float ringStartAngle;
    /**
     * 按下起始角度顺时针旋转基础多少度.
     */
    private float ringSweepAngle;
    /**
     * 指针的颜色.
     */
    private int pointerColor;
    /**
     * 指针的长度.
     */
    private int pointerLength;
    /**
     * 圆环的中央文案大小.
     */
    private int textSize;
    /**
     * Format pattern for the centre text; init falls back to "%d" when the attribute is missing or
     * empty.
     */
    private String textFormatter;

    /**
     * Paints are created once and reused on every draw, so settings changed in one draw method
     * persist into later frames.
     */
    private Paint dividePaint = new Paint();
    private Paint divideValuePaint = new Paint();
    private Paint ringPaint = new Paint();
    private Paint pointerPaint = new Paint();
    private Paint textPaint = new Paint();
    /**
     * 刻度值的百分比上一个/次值.
     */
    private float prevPer, nextPer;


    public DashboardViewtwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);


    }

    public DashboardViewtwo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init(AttributeSet attrs) {
        // Attributes are read by their index within the DashboardView styleable.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                R.styleable.DashboardView);
        ringWidth = attributes.getDimensionPixelSize(11, 15);
        ringStartAngle = attributes.getFloat(8, 170);
        ringSweepAngle = attributes.getFloat(10, 200);
        ringStartColor = attributes.getColor(9, DEFAULT_START_COLOR);
        ringEndColor = attributes.getColor(7, DEFAULT_END_COLOR);

        divideCount = attributes.getInt(0, 10);
        divideMaxValue = attributes.getInt(1, 220);
        divideValueSize = attributes.getDimensionPixelSize(4, 0);
        divideValueGap = attributes.getDimensionPixelSize(3, 10);
        divideValue = attributes.getInt(2, 0);
        pointerLength = attributes.getDimensionPixelSize(6, 50);
        pointerColor = attributes.getColor(5, DEFAULT_POINTER_COLOR);
        textSize = attributes.getDimensionPixelSize(13, 40);
        textFormatter = attributes.getString(12);
        if (TextUtils.isEmpty(textFormatter)) {
            textFormatter = "%d";
        }
        attributes.recycle();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        dividePaint.setAntiAlias(false);
        dividePaint.setColor(Color.WHITE);
        divideValuePaint.setAntiAlias(true);
        divideValuePaint.setTextSize(divideValueSize);
        divideValuePaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setAntiAlias(true);

        // The value is clamped before the fraction is computed, so the starting pointer sits
        // within the arc without animating.
        checkDivideValue();
        nextPer = 1f * divideValue / divideMaxValue;
        checkEndPer();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is read and used for both dimensions, so the view is always square.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
        center.set(size / 2, size / 2);
        // The radius leaves room for the stroke and the tick labels, e.g. width 600 with the
        // defaults 15, 0 and 10 gives 300 - 15 - 0 - 10 = 275.
        ringRadius = size / 2 - ringWidth - divideValueSize - divideValueGap;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ring goes first so the pointer is painted on top of it.
        drawRing(canvas);
        drawDivide(canvas);
        drawPointer(canvas);
        if (textSize > 0) {
            drawText(canvas);
        }
    }

    private void drawText(Canvas canvas) {
        canvas.save();
        // Shifting down by half the text size puts the text baseline below the centre.
        canvas.translate(center.x, center.y + textSize / 2f);

        canvas.restore();
    }

    private void drawPointer(Canvas canvas) {
        canvas.save();
        canvas.translate(center.x, center.y);
        // Canvas rotation is clockwise, and the pointer path points straight up (270°). With start
        // 170 and sweep 200 this rotates by -100 + per × 200, so per 0 points at 170° and per 1 at
        // 10°, the two arc ends.
        canvas.rotate(-90 - (180 - ringStartAngle) + nextPer * ringSweepAngle);
        Path path = new Path();
        // The path is a thin triangle from a third of the radius out to pointerLength beyond it,
        // 10 px wide at its inner base.
        path.moveTo(-5, -(pointerLength + ringRadius / 3f));
        path.lineTo(-5, -ringRadius / 3f);
        path.lineTo(5, -ringRadius / 3f);
        path.lineTo(-5, -(pointerLength + ringRadius / 3f));
        path.close();

        pointerPaint.setColor(pointerColor);
        canvas.drawPath(path, pointerPaint);
        canvas.restore();
    }

    private void drawDivide(Canvas canvas) {
        canvas.save();
        canvas.translate(center.x, center.y);
        // Same base rotation as the pointer, so the first tick position lines up with the arc
        // start.
        canvas.rotate(-90 - (180 - ringStartAngle));
        int top = ringRadius;
        int width = ringWidth;
        // Integer division: 220 / 10 gives 22 per tick, and any remainder is dropped.
        int currentRate = divideMaxValue / divideCount;
        float gap = ringSweepAngle / divideCount;
        // The inclusive bound visits divideCount + 1 positions, both arc ends included; each step
        // rotates by sweep / count, 20° by default.
        for (int i = 0; i <= divideCount; i++) {
            if (i % 2 == 0) {
                dividePaint.setStrokeWidth(0.0f);

                // Even positions take the gradient colour for their place along the arc, e.g. i =
                // 4 of 10 uses rate 0.4.
                divideValuePaint
                        .setColor(getCurrentColor(1f * i / divideCount));
            } else {

                dividePaint.setStrokeWidth(0.0f);
            }

            canvas.rotate(gap);
        }
        canvas.restore();
    }

    private void drawRing(Canvas canvas) {
        canvas.save();
        canvas.translate(center.x, center.y);
        ringPaint.setStrokeWidth(ringWidth);
        // The start point is found from the angle's offset from 180°, e.g. 170° gives 10° and, for
        // radius 275, about (-270.8, 47.8).
        PointF startCoor = getCoordinate((180 - ringStartAngle) * (Math.PI
                / 180), ringRadius);
        // Mirroring x makes the gradient run horizontally across the arc; it meets the end point
        // exactly when the arc is symmetric, as 170° + 200° is.
        PointF endCoor = new PointF(-startCoor.x, startCoor.y);
        ringPaint.setShader(new LinearGradient(startCoor.x, startCoor.y,
                endCoor.x, endCoor.y, ringStartColor, ringEndColor,
                Shader.TileMode.CLAMP));
        // drawArc measures angles clockwise from the positive x axis, matching the rotations used
        // for ticks and pointer.
        canvas.drawArc(-ringRadius, -ringRadius, ringRadius, ringRadius,
                ringStartAngle, ringSweepAngle, false, ringPaint);
        canvas.restore();
    }

    private PointF getCoordinate(double radian, double radius) {
        PointF p = new PointF();
        // The negated cosine maps an offset from 180° to a point left of centre, with positive y
        // pointing down.
        p.set((float) -(Math.cos(radian) * radius),
                (float) (Math.sin(radian) * radius));
        return p;
    }

    /**
     * Blends each ARGB channel linearly and truncates, e.g. red 124 to 246 at rate 0.5 gives 185.
     */
    private int getCurrentColor(float rate) {
        int argbStart0 = Color.alpha(ringStartColor);
        int rStart0 = Color.red(ringStartColor);
        int gStart0 = Color.green(ringStartColor);
        int bStart0 = Color.blue(ringStartColor);
        int argbEnd1 = Color.alpha(ringEndColor);
        int rEnd1 = Color.red(ringEndColor);
        int gEnd1 = Color.green(ringEndColor);
        int bEnd1 = Color.blue(ringEndColor);
        int a = (int) (argbStart0 + (argbEnd1 - argbStart0) * rate);
        int r = (int) (rStart0 + (rEnd1 - rStart0) * rate);
        int g = (int) (gStart0 + (gEnd1 - gStart0) * rate);
        int b = (int) (bStart0 + (bEnd1 - bStart0) * rate);
        return Color.argb(a, r, g, b);
    }

    /*********************************
     * 对外API - 属性值修改
     *********************************/
    public DashboardViewtwo setDivideCount(int divideCount) {
        this.divideCount = divideCount;
        return this;
    }

    public DashboardViewtwo setDivideMaxValue(int divideMaxValue) {
        this.divideMaxValue = divideMaxValue;
        return this;
    }


    public DashboardViewtwo setDivideValueGap(int divideValueGap) {
        this.divideValueGap = divideValueGap;
        return this;
    }

    public DashboardViewtwo setDivideValueSize(int divideValueSize) {
        this.divideValueSize = divideValueSize;
        return this;
    }

    public DashboardViewtwo setRingRadius(int ringRadius) {
        this.ringRadius = ringRadius;
        return this;
    }

    public DashboardViewtwo setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        return this;
    }

    public DashboardViewtwo setRingStartAngle(float ringStartAngle) {
        this.ringStartAngle = ringStartAngle;
        return this;
    }

    public DashboardViewtwo setRingSweepAngle(float ringSweepAngle) {
        this.ringSweepAngle = ringSweepAngle;
        return this;
    }

    public DashboardViewtwo setRingStartColor(int ringStartColor) {
        this.ringStartColor = ringStartColor;
        return this;
    }

    public DashboardViewtwo setRingEndColor(int ringEndColor) {
        this.ringEndColor = ringEndColor;
        return this;
    }

    public DashboardViewtwo setPointerLength(int pointerLength) {
        this.pointerLength = pointerLength;
        return this;
    }

    public DashboardViewtwo setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public DashboardViewtwo setTextFormatter(String textFormatter) {
        this.textFormatter = textFormatter;
        return this;
    }

    /**
     * 外部调用入口 - 设置当前值.
     */
    public void setDivideValue(int divideValue) {
        this.divideValue = divideValue;
        checkDivideValue();
        prevPer = nextPer;
        // Uses the clamped field, not the parameter, so out-of-range input maps to 0 or 1.
        nextPer = 1f * this.divideValue / divideMaxValue;
        nextPer();
    }

    private void checkDivideValue() {
        if (divideValue < 0) {
            divideValue = 0;
        } else if (divideValue > divideMaxValue) {
            divideValue = divideMaxValue;
        }
    }

    private void nextPer() {
        // Each call creates and starts its own animator lasting one second.
        ValueAnimator animator = ValueAnimator.ofFloat(prevPer, nextPer);
        animator.setDuration(1000);
        // The overshoot interpolator produces frames beyond the target; checkEndPer keeps them
        // within 0 to 1, so the pointer never passes the arc ends.
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                nextPer = (float) animation.getAnimatedValue();
                checkEndPer();
                // Each frame requests a redraw, and onDraw reads the updated nextPer.
                invalidate();
            }
        });
        animator.start();
    }

    private void checkEndPer() {
        if (nextPer < 0) {
            nextPer = 0;
        } else if (nextPer > 1) {
            nextPer = 1;
        }
    }

}
