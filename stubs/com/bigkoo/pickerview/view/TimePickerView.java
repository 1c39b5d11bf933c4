// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        wheelTime = new WheelTime(getWheelArea(), options.type, android.view.Gravity.CENTER, options.textSizeContent);
        wheelTime.setRangDate(options.startDate, options.endDate);
        wheelTime.setTextColorCenter(options.textColorCenter);
        wheelTime.setTextColorOut(options.textColorOut);
        wheelTime.setDividerColor(options.dividerColor);
        wheelTime.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheelTime.setLabels("年", "月", "日", "时", "分", "秒");
        setDate(Calendar.getInstance());
    }

    /** Selects this date on the wheels. */
    public void setDate(Calendar date) {
        Calendar c = date != null ? date : Calendar.getInstance();
        wheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener == null) return;
        try {
            Date date = new SimpleDateFormat("yyyy-M-d H:m:s", Locale.US).parse(wheelTime.getTime());
            // The wheels here bound only the year, so a date outside the range is clamped on
            // submit. The library limits the month and day wheels to the range as well.
            if (options.startDate != null && date.before(options.startDate.getTime())) {
                date = options.startDate.getTime();
            }
            if (options.endDate != null && date.after(options.endDate.getTime())) {
                date = options.endDate.getTime();
            }
            options.timeSelectListener.onTimeSelect(date, v);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
