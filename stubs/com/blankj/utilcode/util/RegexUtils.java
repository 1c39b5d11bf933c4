// Stand-in for blankj utilcode (its served builds are AndroidX only): the members the app calls.
package com.blankj.utilcode.util;

public final class RegexUtils {
    private RegexUtils() {
    }

    /** A mainland mobile number in its plain form: 11 digits starting with 1. */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && input.toString().matches("^1\\d{10}$");
    }

    /** A mainland mobile number with a prefix in use by the carriers: 1, a valid second and third digit, 8 more digits. */
    public static boolean isMobileExact(CharSequence input) {
        return input != null
                && input.toString().matches("^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$");
    }
}
