/*
 * Starts a Nordic DFU firmware update on a BLE rope handle, and reports a failure only when the
 * update cannot begin. One shared instance holds the application context. indicate() checks the
 * device and the zip path, then passes the device's MAC address, name and the zip path to
 * DfuServiceInitiator, which launches DfuService. From then on, progress and results arrive as the
 * library's broadcasts, not through this class.
 */
package com.evvalin.skip.bluetooth;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.clj.fastble.data.BleDevice;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

/**
 * 固件升级：用 Nordic DFU 把 zip 固件包写入绳柄。进度、完成和失败由 DfuService 以 Nordic 的广播发出，
 * 界面通过 DfuServiceListenerHelper 接收；这里只在升级无法开始时回调 onError。
 */
public class DfuManager {
    private static final String TAG = "DfuManager";
    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    private static DfuManager instance;
    private final Context context;

    public interface OnDfuResultErrorListener {
        void onError();
    }

    private DfuManager(Context context) {
        // The application context lets the singleton outlive the screen that first asked for it.
        this.context = context.getApplicationContext();
    }

    public static DfuManager getInstance(Context context) {
        if (instance == null) {
            instance = new DfuManager(context);
        }
        return instance;
    }

    /**
     * 对 bleDevice 开始升级；没有设备、固件文件不在或不是 zip 包时回调 onError。
     */
    public void indicate(BleDevice bleDevice, String zipPath, OnDfuResultErrorListener onDfuResultErrorListener) {
        // These checks run before any service start, so a bad path calls onError at once instead
        // of failing later during the transfer.
        if (bleDevice == null || zipPath == null || !isZip(zipPath)) {
            Log.e(TAG, "indicate: 无法升级 " + bleDevice + " " + zipPath);
            if (onDfuResultErrorListener != null) onDfuResultErrorListener.onError();
            return;
        }
        // Android 8.0 and later post notifications only through a channel, so the channel the DFU
        // service uses is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(context);
        }
        try {
            new DfuServiceInitiator(bleDevice.getMac())
                    .setDeviceName(bleDevice.getName())
                    .setKeepBond(true)
                    .setForeground(false)
                    .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                    .setZip(zipPath)
                    .start(context, DfuService.class);
        } catch (RuntimeException e) {
            // An exception while building or starting the service is reported the same way as bad
            // input.
            Log.e(TAG, "indicate: ", e);
            if (onDfuResultErrorListener != null) onDfuResultErrorListener.onError();
        }
    }

    private static boolean isZip(String path) {
        if (!new File(path).isFile()) return false;
        try (ZipFile zip = new ZipFile(path)) {
            // A zip with no entries is rejected, and a file that cannot be opened as a zip lands
            // in the catch.
            return zip.size() > 0;
        } catch (IOException e) {
            return false;
        }
    }
}
