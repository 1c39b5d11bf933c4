// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls.
// One or two linked columns of options (each item shown by its toString()).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two linked columns at most, unlike the library's three. onSubmit always reports 0 for the
 * third column.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<T> options1Items = new ArrayList<>();
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = newWheel();
        wheel2 = newWheel();
        wheel2.setVisibility(View.GONE);
        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond(index, 0);
            }
        });
    }

    private WheelView newWheel() {
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(options.textSizeContent * context.getResources().getDisplayMetrics().scaledDensity);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setTextColorOut(options.textColorOut);
        wheel.setDividerColor(options.dividerColor);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        getWheelArea().addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** One column of options. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** Two columns: options2Items.get(i) are the second-column options under options1Items.get(i). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items != null ? options1Items : new ArrayList<T>();
        this.options2Items = options2Items;
        wheel1.setItems(texts(this.options1Items));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(options2Items != null ? View.VISIBLE : View.GONE);
        fillSecond(0, 0);
    }

    /** Selects this option in the first column (and the first of its second-column options). */
    public void setSelectOptions(int option1) {
        wheel1.setCurrentItem(option1);
        fillSecond(wheel1.getCurrentItem(), 0);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener == null || options1Items.isEmpty()) return;
        int second = options2Items != null ? wheel2.getCurrentItem() : 0;
        options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), second, 0, v);
    }

    private void fillSecond(int first, int select) {
        if (options2Items == null) return;
        List<T> items = first >= 0 && first < options2Items.size() ? options2Items.get(first) : null;
        wheel2.setItems(texts(items));
        wheel2.setCurrentItem(select);
    }

    /**
     * Items are shown by String.valueOf alone. The library shows getPickerViewText() for items
     * that implement IPickerViewData.
     */
    private static <E> List<String> texts(List<E> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) for (E item : items) texts.add(String.valueOf(item));
        return texts;
    }
}
