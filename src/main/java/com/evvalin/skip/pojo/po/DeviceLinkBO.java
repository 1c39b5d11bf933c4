package com.evvalin.skip.pojo.po;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The user's devices with the count of those online.
 */
@Data
public class DeviceLinkBO implements Serializable {
    private int onlineNum;
    private int totalNum;
    private List<DeviceBO> deviceList;
}
