// Stand-in for FastBLE (com.clj.fastble, not served): one remote device as a scan or a connect found it.
package com.clj.fastble.data;

public class BleDevice {
    private final String name;
    private final String mac;

    public BleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    /** The advertised name; null when the phone has not learned it. */
    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public String toString() {
        return "BleDevice{" + name + ", " + mac + "}";
    }
}
