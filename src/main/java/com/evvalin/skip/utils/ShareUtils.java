package com.evvalin.skip.utils;

import android.graphics.Bitmap;
import android.util.Log;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.pojo.po.ShareBO;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Shares to WeChat through ShareSDK: channel/type 0 is WeChat friends, 1 WeChat moments; and
 * records a share on the server.
 */
public class ShareUtils {
    private static final String TAG = "ShareUtils";

    public static final int CHANNEL_WECHAT = 0;
    public static final int CHANNEL_WECHAT_MOMENTS = 1;

    /** Kinds of what was shared, as addShare records them. */
    public static final int KIND_TEST_RESULT = 3;
    public static final int KIND_APP = 5;

    /** Shares the competition's page (its name and link) with WeChat friends. */
    public static void shareProgram(CompetitionInfoBean bean) {
        if (bean == null) {
            ToastUtil.show("分享内容不存在");
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(bean.getName());
        params.setText("快来参加跳绳比赛吧！");
        params.setUrl(RetrofitHelper.HOST_URL + "competition/share?id=" + bean.getId());
        share(CHANNEL_WECHAT, params);
    }

    /** Shares the app's page (title, text and link the server gave) on the channel. */
    public static void shareApp(int type, ShareBO shareBO) {
        if (shareBO == null) {
            ToastUtil.show("分享内容不存在");
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(shareBO.getTitle());
        params.setText(shareBO.getContent());
        params.setUrl(shareBO.getUrl());
        share(type, params);
    }

    /** Shares a picture (a result report) on the channel. */
    public static void shareImage(int channel, Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.show("分享图片生成失败");
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_IMAGE);
        params.setImageData(bitmap);
        share(channel, params);
    }

    /**
     * Records on the server that the user shared: id of what was shared (0 for the app), its kind
     * (3 test result, 5 app) and the channel. Failures are only logged.
     */
    public static void addShare(int id, int kind, int channel) {
        HttpServerImpl.addShare(id, kind, channel).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "share recorded: " + id + "/" + kind + "/" + channel);
            }

            @Override
            public void onFiled(String msg) {
                Log.w(TAG, "share not recorded: " + msg);
            }
        });
    }

    private static void share(int channel, Platform.ShareParams params) {
        Platform platform = ShareSDK.getPlatform(channel == CHANNEL_WECHAT_MOMENTS ? WechatMoments.NAME : Wechat.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                Log.d(TAG, "shared on " + platform.getName());
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                ToastUtil.show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtil.show("已取消分享");
            }
        });
        platform.share(params);
    }
}
