package com.evvalin.skip.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text labels built on ListView: it shows an odd number of rows (5) with the selected
 * label in the middle, rows fading by alphaGradual per step away from it. Scrolling moves the
 * selection; when the wheel stops a row is snapped onto the middle. Each change of the selected
 * label is reported to the WheelItemSelectedListener.
 */
public class CycleWheelView extends ListView {

    public interface WheelItemSelectedListener {
        void onItemSelected(int position, String label);
    }

    private static final int WHEEL_SIZE = 5;
    private static final int ITEM_HEIGHT_DP = 40;

    private final List<String> mLabels = new ArrayList<>();
    private final WheelAdapter mAdapter = new WheelAdapter();
    private int mItemHeight;
    private float mAlphaGradual = 0.7f;
    private int mSelection;
    private int mSelectedColor = Color.parseColor("#333333");
    private int mUnselectedColor = Color.parseColor("#999999");
    private WheelItemSelectedListener mListener;

    public CycleWheelView(Context context) {
        this(context, null);
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mItemHeight = (int) (ITEM_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(mAdapter);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    snap();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateSelectionFromScroll();
            }
        });
    }

    private int pad() {
        return WHEEL_SIZE / 2;
    }

    public void setLabels(List<String> labels) {
        mLabels.clear();
        if (labels != null) {
            mLabels.addAll(labels);
        }
        if (mSelection >= mLabels.size()) {
            mSelection = Math.max(0, mLabels.size() - 1);
        }
        mAdapter.notifyDataSetChanged();
        super.setSelection(mSelection);
    }

    public List<String> getLabels() {
        return mLabels;
    }

    /** Puts the label at position in the middle without telling the listener. */
    @Override
    public void setSelection(int position) {
        mSelection = Math.max(0, Math.min(position, Math.max(0, mLabels.size() - 1)));
        super.setSelection(mSelection);
        refreshRows();
    }

    /** The selected label's position. */
    public int getSelection() {
        return mSelection;
    }

    public String getSelectLabel() {
        return mSelection < mLabels.size() ? mLabels.get(mSelection) : null;
    }

    /** How much a row fades per step away from the middle (1 = not at all). */
    public void setAlphaGradual(float alphaGradual) {
        mAlphaGradual = Math.max(0f, Math.min(1f, alphaGradual));
        refreshRows();
    }

    public void setLabelColor(int color) {
        mUnselectedColor = color;
        refreshRows();
    }

    public void setLabelSelectColor(int color) {
        mSelectedColor = color;
        refreshRows();
    }

    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && MeasureSpec.getSize(heightMeasureSpec) > 0) {
            int rowHeight = MeasureSpec.getSize(heightMeasureSpec) / WHEEL_SIZE;
            if (rowHeight > 0 && rowHeight != mItemHeight) {
                mItemHeight = rowHeight;
                mAdapter.notifyDataSetChanged();
            }
        } else {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight * WHEEL_SIZE, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The label in the middle now: the top row's position, one more when it is mostly gone. */
    private int middleLabel() {
        View first = getChildAt(0);
        if (first == null) {
            return mSelection;
        }
        int index = getFirstVisiblePosition();
        if (-first.getTop() > first.getHeight() / 2) {
            index++;
        }
        return Math.max(0, Math.min(index, mLabels.size() - 1));
    }

    private void updateSelectionFromScroll() {
        if (mLabels.isEmpty() || getChildCount() == 0) {
            return;
        }
        int middle = middleLabel();
        if (middle != mSelection) {
            mSelection = middle;
            refreshRows();
            if (mListener != null) {
                mListener.onItemSelected(mSelection, mLabels.get(mSelection));
            }
        }
    }

    private void snap() {
        View first = getChildAt(0);
        if (first == null) {
            return;
        }
        int top = first.getTop();
        if (top == 0) {
            return;
        }
        int height = first.getHeight();
        smoothScrollBy(-top > height / 2 ? height + top : top, 150);
    }

    private void refreshRows() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                style((TextView) child, getFirstVisiblePosition() + i);
            }
        }
    }

    private void style(TextView view, int listPosition) {
        int label = listPosition - pad();
        if (label < 0 || label >= mLabels.size()) {
            view.setText("");
            return;
        }
        view.setText(mLabels.get(label));
        int distance = Math.abs(label - mSelection);
        view.setTextColor(distance == 0 ? mSelectedColor : mUnselectedColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, distance == 0 ? 18 : 15);
        view.setAlpha((float) Math.pow(mAlphaGradual, distance));
    }

    private class WheelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mLabels.size() + 2 * pad();
        }

        @Override
        public Object getItem(int position) {
            int label = position - pad();
            return label >= 0 && label < mLabels.size() ? mLabels.get(label) : "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            style(view, position);
            return view;
        }
    }
}
