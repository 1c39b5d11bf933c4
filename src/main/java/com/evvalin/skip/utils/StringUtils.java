package com.evvalin.skip.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static boolean isLengthBetween(String s, int min, int max) {
        int len = length(s);
        return len >= min && len <= max;
    }

    /** Letters and digits only, with at least one of each. */
    public static boolean isLetterDigit(String s) {
        return s != null && s.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]+$");
    }

    public static boolean isNumeric(String s) {
        return s != null && s.matches("^-?\\d+(\\.\\d+)?$");
    }

    public static String null2Empty(String s) {
        return s == null ? "" : s;
    }

    /** "null" text for a missing value, else the value as text. */
    public static String null2Null(Object o) {
        return o == null ? "null" : o.toString();
    }
}
