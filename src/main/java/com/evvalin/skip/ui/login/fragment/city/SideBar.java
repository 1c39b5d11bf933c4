/*
 * Draws the letters A to Z and # in equal cells down the view and turns touches into letter
 * selections. onTouchEvent maps the touch's y to a cell index and stores it in chosen, which
 * onDraw reads to color that letter. A changed index also shows the letter in the optional
 * TextView and tells the optional listener. Lifting or cancelling clears the highlight and hides
 * the TextView.
 */
package com.evvalin.skip.ui.login.fragment.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical bar of the letters A to Z and #; touching a letter shows it in the given text view
 * and tells the listener.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * -1 means no letter is highlighted, so onDraw colors every letter grey.
     */
    private int chosen = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paint text sizes are in pixels, so this is 28 px whatever the screen density.
        paint.setTextSize(28);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each of the 27 letters gets an equal slice, e.g. a 540 px tall view gives 20 px cells.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#2B88FF") : Color.parseColor("#666666"));
            // The baseline sits a quarter cell above each cell's bottom, so letter 0 in a 20 px
            // cell is drawn at y 15.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // y divided by height, times 27, picks the cell: y 100 on a 540 px view gives 5, the
        // letter F; indexes outside 0 to 26 are ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (textView != null) textView.setVisibility(INVISIBLE);
        } else if (index != chosen && index >= 0 && index < LETTERS.length) {
            chosen = index;
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(VISIBLE);
            }
            if (listener != null) listener.onTouchingLetterChanged(LETTERS[index]);
        }
        invalidate();
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }
}
