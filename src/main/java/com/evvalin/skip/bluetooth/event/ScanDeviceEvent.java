package com.evvalin.skip.bluetooth.event;

/**
 * Reports one scanned device by its name and MAC, as given.
 */
public class ScanDeviceEvent {
    public String name;
    public String mac;

    public ScanDeviceEvent(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }
}
