// Stand-in for ShareSDK (not served): hands out the WeChat stand-in platforms by name.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {
    private static final Platform WECHAT = new Wechat();
    private static final Platform MOMENTS = new WechatMoments();

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return Wechat.NAME.equals(name) ? WECHAT : MOMENTS;
    }
}
