/*
 * Draws a semicircular gauge: three coloured arc bands across the top half of a circle, white
 * ticks, red scale numbers and three labels, with a filled pointer rotated about the centre.
 * Measuring fixes the centre and radius from the view width. Each draw clears to white, repaints
 * the dial, then paints the pointer and a white hub over its base. The pointer angle is read from
 * the static field dar on every draw, one shared Paint is reset before each step, and every touch
 * event is consumed.
 */
package com.evvalin.skip.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * 湿度仪表盘控件
 */

public class CircleView extends View {
    /**
     * Pointer angle in degrees, applied as a clockwise canvas rotation: 0 points at the left end
     * of the dial, 90 straight up and 180 at the right end. Being static, one value is shared by
     * every instance, and a new value only shows once the view redraws.
     */
    public static int dar;//指针转动角度
    private int circleWidth = 120;//外圈弧形宽度
    private int circleColor1 = Color.argb(255, 234, 122, 36);//外圈弧形1颜色
    private int circleColor2 = Color.argb(255, 149, 202, 42);//外圈弧形2颜色
    private int circleColor3 = Color.argb(255, 39, 189, 224);//外圈弧形3颜色
    private int innerCircleColor = Color.rgb(0, 150, 0);//指针颜色
    private int backgroundColor = Color.rgb(255, 255, 255);//背景色
    /**
     * Shared by every drawing step, so each step sets its own colour, style and width;
     * anti-aliasing, switched on in drawBackCircle, stays on for the pointer.
     */
    private Paint paint = new Paint();

    int innerRadius = 0;//内外半径
    int centerWidth = 0;//中心点X
    int centerHight = 0;//中心点Y

    private float smallCircle = 30;//圆心小圆半径

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        setMeasuredDimension(width, height);
        // Both centre coordinates derive from the width: for a 720-pixel width the centre is (360,
        // 460) and the radius is 360 - 60 - 10 = 290, so the 120-wide band spans radii 230 to 350
        // and ends 10 pixels inside each side.
        centerWidth = width / 2;
        //圆盘中心Y下移100像素
        centerHight = width / 2 + 100;
        innerRadius = centerWidth - circleWidth / 2 - 10;
        //拦截触摸事件
        setOnTouchListener(onTouchListener);
    }

    /**
     * Returns the spec size for AT_MOST and EXACTLY alike, and 0 for UNSPECIFIED; measureHeight
     * below works the same way.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            result = val;
        } else if (mode == MeasureSpec.EXACTLY) {
            result = val;
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            result = val;
        } else if (mode == MeasureSpec.EXACTLY) {
            result = val;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //初始化背景圆弧
        initBackGround(canvas);
        drawDirTriangle(canvas, dar);
    }

    /**
     * 根据角度画三角形
     *
     * @param Canvas
     * @param dar
     */
    private void drawDirTriangle(Canvas Canvas, int dar) {
        paint.setColor(innerCircleColor);//指针颜色
        paint.setStrokeWidth(1);//线宽
        paint.setStyle(Paint.Style.FILL);
        //绘制左边部分长的三角形
        drawLeftTriangle(Canvas, dar);
        paint.setColor(backgroundColor);
        Canvas.drawCircle(centerWidth, centerHight, smallCircle, paint);
    }

    /**
     * 绘制左边长的三角形
     *
     * @param Canvas
     * @param dar
     */
    private void drawLeftTriangle(Canvas Canvas, int dar) {
        Log.d("", "dar ************dar= " + dar);
        float leftX;
        float leftY;
        //左半边
        leftX = (float) (centerWidth - innerRadius * Math.cos(Math.toRadians(0)));
        leftY = (float) (centerHight - innerRadius * Math.cos(Math.toRadians(90)));

        Canvas.save();
        Canvas.rotate(dar, centerWidth, centerHight);

        // The triangle runs from the centre to a hub point about 21.2 pixels up and left (30/√2),
        // out to the tip, and back to the mirrored point below; filling closes it.
        Path path = new Path();
        path.moveTo(centerWidth, centerHight);
        path.lineTo((float) (centerWidth - smallCircle / Math.sqrt(2)), (float) (centerHight - smallCircle / Math.sqrt(2)));
        path.lineTo(leftX, leftY);
        path.lineTo((float) (centerWidth - smallCircle / Math.sqrt(2)), (float) (centerHight + smallCircle / Math.sqrt(2)));
        Canvas.drawPath(path, paint);
        paint.setColor(backgroundColor);
        Canvas.restore();
    }

    /**
     * 初始化背景
     *
     * @param Canvas
     */
    private void initBackGround(Canvas Canvas) {
        clearCanvas(Canvas);//清空画布
        drawBackCircle(Canvas);
    }

    /**
     * 画完之后的底图
     *
     * @param Canvas
     */
    private void drawBackCircle(Canvas Canvas) {
        paint.setColor(circleColor1);//画笔颜色
        paint.setStrokeWidth(circleWidth);//外圈弧形宽度
        paint.setAntiAlias(true);//防止图像失真
        paint.setStyle(Paint.Style.STROKE);//画笔风格为空心

        //第一段圆弧
        RectF oval = new RectF(centerWidth - innerRadius, centerHight - innerRadius, centerWidth + innerRadius, centerHight + innerRadius);
        // Canvas angles start at 3 o'clock and run clockwise, so 180 to 360 is the top half:
        // orange over 180-252, green over 252-288 centred on straight up, blue over 288-360. In
        // pointer terms these are 0-72, 72-108 and 108-180.
        Canvas.drawArc(oval, 180, 72, false, paint);//180度起始点，扫过72度

        //第二段圆弧
        paint.setColor(circleColor2);
        Canvas.drawArc(oval, 252, 36, false, paint);//252度起始点，扫过36度

        //第三段圆弧
        paint.setColor(circleColor3);
        Canvas.drawArc(oval, 288, 72, false, paint);//288度起始点，扫过72度
        //里面的圆弧刻度线
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(4);
        //刻度线长度
        float outDistance = 10 + circleWidth / 2;
        // These two white lines mark the colour borders at 72° and 108°, starting from twice the
        // radius so they cross the whole band.
        Canvas.drawLine((float) (centerWidth - innerRadius * 2 * Math.cos(Math.toRadians(72))), (float) (centerHight - innerRadius * 2 * Math.cos(Math.toRadians(18))),
                (float) (centerWidth - (innerRadius - outDistance) * Math.cos(Math.toRadians(72))),
                (float) (centerHight - (innerRadius - outDistance) * Math.cos(Math.toRadians(18))), paint);

        Canvas.drawLine((float) (centerWidth + innerRadius * 2 * Math.cos(Math.toRadians(72))), (float) (centerHight - innerRadius * 2 * Math.cos(Math.toRadians(18))),
                (float) (centerWidth + (innerRadius - outDistance) * Math.cos(Math.toRadians(72))), (float) (centerHight - (innerRadius - outDistance) * Math.cos(Math.toRadians(18))), paint);

        // For i = 18, 36, 54, 72 the left line sits i degrees above the left horizontal and the
        // right line mirrors it, giving ticks every 18° except at 90°, which the centre line below
        // supplies.
        for (int i = 18; i < 90; i = i + 18) {
            Canvas.drawLine((float) (centerWidth - innerRadius * Math.cos(Math.toRadians(i))), (float) (centerHight - innerRadius * Math.cos(Math.toRadians(90 - i))),
                    (float) (centerWidth - (innerRadius - outDistance) * Math.cos(Math.toRadians(i))), (float) (centerHight - (innerRadius - outDistance) * Math.cos(Math.toRadians(90 - i))), paint);

            Canvas.drawLine((float) (centerWidth + innerRadius * Math.cos(Math.toRadians(90 - i))), (float) (centerHight - innerRadius * Math.cos(Math.toRadians(i))),
                    (float) (centerWidth + (innerRadius - outDistance) * Math.cos(Math.toRadians(90 - i))), (float) (centerHight - (innerRadius - outDistance) * Math.cos(Math.toRadians(i))), paint);
        }
        //中间画一条线
        Canvas.drawLine(centerWidth, centerHight, centerWidth, centerHight - innerRadius, paint);
        //画刻度数字和文字
        paint.setTextSize(26);
        paint.setStrokeWidth(4);
        paint.setColor(Color.RED);
        // Numbers sit at radius innerRadius - 70 at 36°, 72°, 108° and 144° from the left end, so
        // one scale unit is 1.8° of pointer angle; the fixed pixel offsets only nudge the text.
        Canvas.drawText(String.valueOf(20), (float) (centerWidth - (innerRadius - outDistance) * Math.cos(Math.toRadians(36))),
                (float) ((centerHight - (innerRadius - outDistance) * Math.cos(Math.toRadians(54)))) + 25, paint);
        Canvas.drawText(String.valueOf(40), (float) (centerWidth - (innerRadius - outDistance) * Math.cos(Math.toRadians(72))),
                (float) ((centerHight - (innerRadius - outDistance) * Math.cos(Math.toRadians(18)))) + 30, paint);
        Canvas.drawText(String.valueOf(60), (float) (centerWidth + (innerRadius - outDistance) * Math.cos(Math.toRadians(72))) - 20,
                (float) ((centerHight - (innerRadius - outDistance) * Math.cos(Math.toRadians(18)))) + 20, paint);
        Canvas.drawText(String.valueOf(80), (float) (centerWidth + (innerRadius - outDistance) * Math.cos(Math.toRadians(36))) - 20,
                (float) ((centerHight - (innerRadius - outDistance) * Math.cos(Math.toRadians(54)))) + 20, paint);

        String ganzao = "干燥";
        float ganzaoLength = paint.measureText(ganzao);
                // The left label lies beyond the band and is shifted left by its own measured
                // width so that it ends at the computed point.
                Canvas.drawText(ganzao, (float) (centerWidth - (innerRadius + outDistance) * Math.cos(Math.toRadians(36))) - ganzaoLength,
                (float) (centerHight - innerRadius * Math.cos(Math.toRadians(54)) - outDistance * Math.sin(Math.toRadians(54))), paint);
        String chaoshi = "潮湿";
        Canvas.drawText(chaoshi, (float) (centerWidth + (innerRadius + outDistance) * Math.cos(Math.toRadians(36))),
                (float) (centerHight - innerRadius * Math.cos(Math.toRadians(54)) - outDistance * Math.sin(Math.toRadians(54))), paint);

        String shushi = "舒适";
        Canvas.drawText(shushi, centerWidth - ganzaoLength / 2, centerHight - innerRadius - outDistance, paint);
    }

    /**
     * 清空画布
     *
     * @param canvas
     */
    private void clearCanvas(Canvas canvas) {
        // Fills the whole canvas with the background colour, which is why the dial is redrawn on
        // every frame.
        canvas.drawColor(backgroundColor);
    }


    OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };
}
