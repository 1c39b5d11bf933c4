/*
 * Compares dotted firmware version strings numerically, segment by segment, so "1.0.10" ranks
 * above "1.0.2".
 */
package com.evvalin.skip.bluetooth.utils;

/**
 * 固件版本比较。
 */
public class VersionUtils {
    private VersionUtils() {
    }

    /**
     * 逐段比较数字版本号（"V1.0.2"、"1.0.10"；段内的非数字字符忽略，缺的段按 0）。
     *
     * @return 大于 0：latest 比 current 新；0：相同；小于 0：latest 更旧
     */
    public static int versionCompare(String latest, String current) {
        String[] a = latest.trim().split("\\.");
        String[] b = current.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            // The first differing segment decides. "V1.0.2" against "1.0.10" gives -1, and "1.2"
            // against "1.2.0" gives 0 because the missing segment counts as 0.
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) return 0;
        // At most 18 digits are kept, so parseLong stays within long range.
        return Long.parseLong(digits.length() > 18 ? digits.substring(0, 18) : digits);
    }
}
