// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls.
// The six date/time wheels (year, month, day, hour, minute, second) laid into a given container.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class WheelTime {
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView[] wheels = new WheelView[6];
    private final boolean[] type;
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;

    /**
     * @param view     a ViewGroup the wheels go into (its old children are removed)
     * @param type     which of year, month, day, hour, minute, second are shown
     * @param gravity  gravity of the wheel texts
     * @param textSize text size of the wheels, in sp
     */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.type = type == null ? new boolean[]{true, true, true, false, false, false} : type.clone();
        ViewGroup container = (ViewGroup) view;
        Context context = view.getContext();
        // Six WheelViews already in the container (year..second, in order) are used as they are;
        // otherwise the container is emptied and six are added side by side.
        List<WheelView> present = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof WheelView) present.add((WheelView) container.getChildAt(i));
        }
        if (present.size() != wheels.length) {
            container.removeAllViews();
            if (container instanceof LinearLayout) ((LinearLayout) container).setOrientation(LinearLayout.HORIZONTAL);
        }
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = present.size() == wheels.length ? present.get(i) : new WheelView(context);
            if (wheel.getParent() == null) {
                container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            wheel.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
            wheel.setVisibility(i < this.type.length && this.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
        }
        wheels[1].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays();
            }
        });
        wheels[0].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays();
            }
        });
        setPicker(Calendar.getInstance().get(Calendar.YEAR), 0, 1, 0, 0, 0);
    }

    /** Selects a date and time; month is 0-based as in Calendar.MONTH. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        wheels[0].setItems(numbers(startYear, endYear));
        wheels[0].setCurrentItem(clamp(year, startYear, endYear) - startYear);
        wheels[1].setItems(numbers(1, 12));
        wheels[1].setCurrentItem(clamp(month, 0, 11));
        fillDays();
        wheels[2].setCurrentItem(day - 1);
        wheels[3].setItems(numbers(0, 23));
        wheels[3].setCurrentItem(h);
        wheels[4].setItems(numbers(0, 59));
        wheels[4].setCurrentItem(m);
        wheels[5].setItems(numbers(0, 59));
        wheels[5].setCurrentItem(s);
    }

    /** Limits the year wheel to the years of the two dates (null: no limit on that side). */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        String time = getTime();
        startYear = startDate != null ? startDate.get(Calendar.YEAR) : DEFAULT_START_YEAR;
        endYear = endDate != null ? endDate.get(Calendar.YEAR) : DEFAULT_END_YEAR;
        if (endYear < startYear) endYear = startYear;
        int[] f = fields(time);
        setPicker(f[0], f[1] - 1, f[2], f[3], f[4], f[5]);
    }

    /** The selected date and time as "year-month-day hour:minute:second", month 1-based, no padding. */
    public String getTime() {
        int year = startYear + wheels[0].getCurrentItem();
        int month = wheels[1].getCurrentItem() + 1;
        int day = wheels[2].getCurrentItem() + 1;
        return String.format(Locale.US, "%d-%d-%d %d:%d:%d", year, month, day,
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wheel : wheels) wheel.isCenterLabel(isCenterLabel);
    }

    public void setLabels(String label_year, String label_month, String label_day,
                          String label_hours, String label_mins, String label_seconds) {
        String[] labels = {label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        for (int i = 0; i < wheels.length; i++) wheels[i].setLabel(labels[i]);
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels) wheel.setTextColorCenter(color);
    }

    public void setTextColorOut(int color) {
        for (WheelView wheel : wheels) wheel.setTextColorOut(color);
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : wheels) wheel.setDividerColor(color);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        for (WheelView wheel : wheels) wheel.setDividerType(dividerType);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wheel : wheels) wheel.setLineSpacingMultiplier(multiplier);
    }

    /** The day wheel holds as many days as the selected month has. */
    private void fillDays() {
        int year = startYear + wheels[0].getCurrentItem();
        int month = wheels[1].getCurrentItem();
        int days = new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wheels[2].getCurrentItem();
        wheels[2].setItems(numbers(1, days));
        wheels[2].setCurrentItem(Math.min(day, days - 1));
    }

    private static int[] fields(String time) {
        String[] parts = time.split("[- :]");
        int[] f = new int[6];
        for (int i = 0; i < 6; i++) f[i] = Integer.parseInt(parts[i]);
        return f;
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.valueOf(i));
        return list;
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(v, max));
    }
}
