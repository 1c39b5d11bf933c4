// Stand-in for Android-PickerView's WheelView (com.contrarywind.view, not served): only the members the app calls.
// One scrolling column of texts built on the framework NumberPicker (also used by the picker stand-in).
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    /** How wide the lines around the selected row are drawn. */
    public enum DividerType {
        FILL, WRAP
    }

    /** Told the index of the row that became selected. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final List<String> items = new ArrayList<>();
    private String label = "";
    private boolean centerLabel = true;
    private int textColorCenter;
    private int textColorOut;
    private int dividerColor;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(newVal);
            }
        });
    }

    /** The rows to show; the selection stays on the same index where it can. */
    public void setItems(List<String> newItems) {
        int current = getCurrentItem();
        items.clear();
        if (newItems != null) items.addAll(newItems);
        refresh(current);
    }

    public void setCurrentItem(int index) {
        if (items.isEmpty()) return;
        setValue(Math.max(0, Math.min(index, items.size() - 1)));
    }

    public int getCurrentItem() {
        return items.isEmpty() ? 0 : getValue();
    }

    /** A unit shown after each row's text (年, 月, ...). */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        refresh(getCurrentItem());
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        if (Build.VERSION.SDK_INT >= 29) setTextColor(color);
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public void setDividerType(DividerType type) {
        this.dividerType = type;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
    }

    public void setTextSize(float size) {
        if (Build.VERSION.SDK_INT >= 29) super.setTextSize(size);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private void refresh(int keep) {
        setDisplayedValues(null);
        setMinValue(0);
        if (items.isEmpty()) {
            setMaxValue(0);
            setDisplayedValues(new String[]{" "});
            return;
        }
        String[] shown = new String[items.size()];
        for (int i = 0; i < shown.length; i++) shown[i] = items.get(i) + label;
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setValue(Math.max(0, Math.min(keep, shown.length - 1)));
    }
}
