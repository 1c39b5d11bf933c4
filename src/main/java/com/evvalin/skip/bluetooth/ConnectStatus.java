package com.evvalin.skip.bluetooth;

/**
 * 蓝牙状态
 */
public class ConnectStatus {

    /**
     * 蓝牙没有打开 status
     */
    public static final int STATUS_BLUETOOTH_NOT_OPEN = -1;

    /**
     * 蓝牙连接断开 status
     */
    public static final int STATUS_BLUETOOTH_DISCONNECTED = 0;

    /**
     * 连接中 status
     */
    public static final int STATUS_CONNECTTING = 1;

    /**
     * 连接失败 status
     */
    public static final int STATUS_CONNECTFAIL = 2;

    /**
     * 连接成功 status
     */
    public static final int STATUS_CONNECTSUCCESS = 3;

    /**
     * 断开连接 status
     */
    public static final int STATUS_DISCONNECTED = 4;

    /**
     * 蓝牙没有自己的service
     */
    public static final int STATUS_CONNECTED_ERROR_DEVICE = 5;

    /**
     *  蓝牙就绪状态
     */
    public static final int STATUS_READY = 6;
}
