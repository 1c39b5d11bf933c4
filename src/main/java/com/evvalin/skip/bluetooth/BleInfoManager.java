/*
 * Holds a circle count, a power percentage, a firmware version string and a FirmwareVersionInfo in
 * one shared instance, so any caller can set and read them through plain getters and setters.
 */
package com.evvalin.skip.bluetooth;

import com.evvalin.skip.ui.mine.bean.FirmwareVersionInfo;

public class BleInfoManager {
    private static BleInfoManager instance;

    /**
     * Reads as 0 until its setter is called, as does powerPercent; the two firmware fields read as
     * null until they are set.
     */
    private int curCircle;

    private int powerPercent;

    private String firmwareVersion;

    private FirmwareVersionInfo firmwareVersionInfo;

    private BleInfoManager() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share the same stored values.
     */
    public static BleInfoManager getInstance() {
        if (instance == null) {
            instance = new BleInfoManager();
        }
        return instance;
    }

    public int getCurCircle() {
        return curCircle;
    }

    public void setCurCircle(int curCircle) {
        this.curCircle = curCircle;
    }

    public int getPowerPercent() {
        return powerPercent;
    }

    public void setPowerPercent(int powerPercent) {
        this.powerPercent = powerPercent;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public FirmwareVersionInfo getFirmwareVersionInfo() {
        return firmwareVersionInfo;
    }

    public void setFirmwareVersionInfo(FirmwareVersionInfo firmwareVersionInfo) {
        this.firmwareVersionInfo = firmwareVersionInfo;
    }
}
