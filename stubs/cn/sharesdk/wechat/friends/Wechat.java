// Stand-in for ShareSDK's WeChat platform (not served): the WeChat account on this device is a
// stand-in account whose unionid is the field below.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";
    /** The stand-in WeChat account signed in on this device. */
    public static String accountUnionId = "wx_standin_account";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String accountUnionId() {
        return accountUnionId;
    }
}
