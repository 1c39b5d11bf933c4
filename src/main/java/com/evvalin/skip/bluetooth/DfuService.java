/*
 * Runs the Nordic DFU transfer that DfuManager starts; its only override makes the progress
 * notification open DeviceInfoActivity.
 */
package com.evvalin.skip.bluetooth;

import android.app.Activity;

import com.evvalin.skip.ui.mine.activity.DeviceInfoActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * 固件升级服务（Nordic DFU），由 DfuManager 启动；通知栏点开设备信息页。
 */
public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return DeviceInfoActivity.class;
    }
}
