/*
 * Holds the shared string key EDITOR_HISTORY_DEVICE for use by other code.
 */
package com.evvalin.skip.bluetooth;

public class Constants {
    /**
     * 历史连接设备
     */
    public static final String EDITOR_HISTORY_DEVICE = "history_device";
}
