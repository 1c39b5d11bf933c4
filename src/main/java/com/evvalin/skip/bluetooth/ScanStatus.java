package com.evvalin.skip.bluetooth;

/**
 * Scan result codes. The two finished states differ only in whether a device was found.
 */
public class ScanStatus {
    public static final int STATUS_SCANSTARTED = 1;
    public static final int STATUS_SCANFINISHED_NO_DEVICE = 2;
    public static final int STATUS_SCANFINISHED_HAVE_DEVICE = 3;
}
