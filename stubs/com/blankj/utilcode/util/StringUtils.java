// Stand-in for blankj utilcode (its served builds are AndroidX only): the members the app calls.
package com.blankj.utilcode.util;

public final class StringUtils {
    private StringUtils() {
    }

    /** null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** null, or nothing but whitespace. */
    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
