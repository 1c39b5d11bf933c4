package com.evvalin.skip.pojo.po;

import java.io.Serializable;

import lombok.Data;

/**
 * A rope the user has connected once (saved on the server by name and MAC address).
 */
@Data
public class DeviceBO implements Serializable {
    private int id;
    private int type;
    private String deviceName;
    private String deviceMac;
    private String createDate;
}
