/*
 * Draws a horizontal timeline of integer dates. Every entry before currentPos is checked and shows
 * no number, and later entries show their date. The connector line after the final entry is
 * hidden.
 */
package com.evvalin.skip.ui.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;

import java.util.List;

public class CourseTrainDateLineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Defaults to 0, which leaves every entry unchecked; a new value applies only to rows bound
     * after it is set.
     */
    private int  currentPos;
    public CourseTrainDateLineAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_train_dateline, data);
    }
    public void setCurrentPos(int pos){
        this.currentPos=pos;
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer date) {
        int position = holder.getAdapterPosition();
        CheckedTextView dateline_tv = holder.getView(R.id.item_dateline_tv);
        CheckedTextView dateline_line = holder.getView(R.id.item_dateline_line);
        // e.g. currentPos 3 checks positions 0, 1 and 2.
        boolean isPast = position <= (currentPos - 1);
        dateline_tv.setChecked(isPast);
        dateline_line.setChecked(isPast);
        // Reads back the checked state just set, so checked entries get an empty label.
        String text = dateline_tv.isChecked()? "": String.valueOf(date);
        dateline_tv.setText(text);
        if (position == getData().size()-1){
            dateline_line.setVisibility(View.GONE);
        }else {
            dateline_line.setVisibility(View.VISIBLE);
        }
    }
}
