/*
 * A custom LinearLayout that inflates a fixed child layout into itself, keeps references to four
 * image views and one text view, and lets callers set the text and choose which of two image pairs
 * is shown. Every constructor chains to the three-argument one, so the inflation and lookups run
 * once whichever constructor is used. setLeftLine and setRightLine each show one pair and hide the
 * other, so the most recent call decides what is visible.
 */
package com.evvalin.skip.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvalin.skip.R;

public class QuestionAnalysLineLayout extends LinearLayout {

    private AppCompatImageView zuo_yuan;
    private AppCompatImageView you_yuan;
    private AppCompatImageView zuo_line;
    private AppCompatImageView you_line;
    private AppCompatTextView text;

    public QuestionAnalysLineLayout(Context context) {
        this(context, null);
    }

    public QuestionAnalysLineLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionAnalysLineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children directly to this layout, so the
        // findViewById calls below can only find them after this line runs.
        LayoutInflater.from(context).inflate(R.layout.layout_question_analys_line, this);
        zuo_yuan = findViewById(R.id.zuo_yuan);
        you_yuan = findViewById(R.id.you_yuan);
        zuo_line = findViewById(R.id.zuo_line);
        you_line = findViewById(R.id.you_line);
        text = findViewById(R.id.text);
    }

    public void setText(String str){
        text.setText(str);
    }
    public void setLeftLine(){
        you_yuan.setVisibility(VISIBLE);
        you_line.setVisibility(VISIBLE);
        // The hidden pair uses GONE rather than INVISIBLE, so it takes no space in the row.
        zuo_yuan.setVisibility(GONE);
        zuo_line.setVisibility(GONE);
    }
    public void setRightLine(){
        you_yuan.setVisibility(GONE);
        you_line.setVisibility(GONE);
        zuo_yuan.setVisibility(VISIBLE);
        zuo_line.setVisibility(VISIBLE);
    }
}
