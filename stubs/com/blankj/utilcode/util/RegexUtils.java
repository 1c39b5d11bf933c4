// Stand-in for blankj utilcode (its served builds are AndroidX only): the members the app calls.
package com.blankj.utilcode.util;

public final class RegexUtils {
    private RegexUtils() {
    }

    /** A mainland mobile number in its plain form: 11 digits starting with 1. */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && input.toString().matches("^1\\d{10}$");
    }
}
