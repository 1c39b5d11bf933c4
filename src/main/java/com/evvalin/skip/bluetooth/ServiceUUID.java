package com.evvalin.skip.bluetooth;

public class ServiceUUID {
    /**
     * The custom service and its two characteristics differ only in the last digit of the first
     * group.
     */
    public static final String UUID_SERVICE1 = "6e401990-b5a3-f393-e0a9-e50e24dcca9a";
    public static final String UUID_SERVICE1_CHARACTERISTIC1 = "6e401991-b5a3-f393-e0a9-e50e24dcca9a";
    public static final String UUID_SERVICE1_CHARACTERISTIC2 = "6e401992-b5a3-f393-e0a9-e50e24dcca9a";

    //读取固件版本信息
    public static final String UUID_SERVICE_VERSION = "0000180a-0000-1000-8000-00805f9b34fb";
    //读取固件数值特征值
    public static final String UUID_SERVICE_VERSION_CHARACTERISTIC = "00002a28-0000-1000-8000-00805f9b34fb";
}
