// Stand-in for blankj utilcode (its served builds are AndroidX only): the members the app calls.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** The pattern used where no format is given. */
    private static DateFormat defaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getNowString() {
        return millis2String(System.currentTimeMillis(), defaultFormat());
    }

    public static String getNowString(DateFormat format) {
        return millis2String(System.currentTimeMillis(), format);
    }

    /**
     * The time ("yyyy-MM-dd HH:mm:ss") moved by timeSpan units, in ms since the epoch;
     * -1 when the time does not parse.
     *
     * @param unit the length of one unit in ms (1000 = seconds)
     */
    public static long getMillis(String time, long timeSpan, int unit) {
        try {
            return defaultFormat().parse(time).getTime() + timeSpan * unit;
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /** The ms time moved by timeSpan units, formatted. */
    public static String getString(long millis, DateFormat format, long timeSpan, int unit) {
        return millis2String(millis + timeSpan * unit, format);
    }
}
