// Stand-in for FastBLE (com.clj.fastble, not served): bytes as hex text for the logs.
package com.clj.fastble.utils;

public class HexUtil {
    private HexUtil() {
    }

    /** "23 02 04 03" (with spaces) or "23020403"; null gives "". */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (addSpace && i > 0) sb.append(' ');
            sb.append(String.format("%02x", data[i] & 0xFF));
        }
        return sb.toString();
    }
}
