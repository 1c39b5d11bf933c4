package com.evvalin.skip.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: timestamps to formatted texts and texts to dates.
 */
public class MyDateUtil {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Formats a timestamp given as text (milliseconds when isMillis, else seconds). A text that is
     * no number is read as a "yyyy-MM-dd HH:mm:ss" date (a "T" between date and time allowed);
     * one that is neither comes back as it is, an empty one as "".
     */
    public static String str2strData(String timestamp, String pattern, boolean isMillis) {
        if (timestamp == null || timestamp.trim().isEmpty()) {
            return "";
        }
        String text = timestamp.trim();
        Date date;
        try {
            long value = Long.parseLong(text);
            date = new Date(isMillis ? value : value * 1000L);
        } catch (NumberFormatException e) {
            date = str2Date(text.replace("T", " "));
            if (date == null) {
                return timestamp;
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd HH:mm:ss" text to a date (a date alone is read too); null if it is neither. */
    public static Date str2Date(String text) {
        Date date = str2Date(text, DEFAULT_PATTERN);
        return date != null ? date : str2Date(text, "yyyy-MM-dd");
    }

    /** The text read with the pattern, or null when it does not fit. */
    public static Date str2Date(String text, String pattern) {
        if (text == null || pattern == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            return format.parse(text.trim());
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }
}
