/*
 * Builds the big-endian byte arrays the handle expects; WriteUtils uses it for Unix-second values.
 */
package com.evvalin.skip.bluetooth.utils;

/**
 * 数值与字节的转换（大端，与绳柄一致）。
 */
public class DataConvertUtils {
    private DataConvertUtils() {
    }

    /** 4 字节，高位在前：0x01020304 -> {1, 2, 3, 4}。 */
    public static byte[] intToByteArray(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
