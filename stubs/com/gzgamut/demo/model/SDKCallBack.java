// Stand-in for the wristband SDK (com.gzgamut.demo, a vendor jar, not served): what the band reports.
package com.gzgamut.demo.model;

import org.json.JSONObject;

public abstract class SDKCallBack {
    /** 0 connected, 1 connect failed, 2 disconnected. */
    public abstract void onConnectionStateChange(int status);

    /** 0: the band's answers are switched on. */
    public abstract void onDescriptorWrite(int status);

    /** Every answer of the band: 122 battery {"result"}, 138 heart rate {"heart"}, 143 temperature {"temperature"}. */
    public abstract void onSDKDeviceResponse(JSONObject value, int type);
}
