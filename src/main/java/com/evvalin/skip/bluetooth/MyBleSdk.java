package com.evvalin.skip.bluetooth;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.gson.JsonObject;
import com.evvalin.skip.app.App;
import com.evvalin.skip.bluetooth.callback.OnBleDataCallBack;
import com.evvalin.skip.bluetooth.callback.OnBleSkipDataCallBack;
import com.evvalin.skip.bluetooth.callback.OnBleTrainingDataCallBack;
import com.evvalin.skip.ui.train.activity.race.bean.ActionCallback;
import com.evvalin.skip.utils.GsonUtils;

import java.util.UUID;

/**
 * Singleton facade over the bound BleService. While the service is not bound, every call does
 * nothing, returns false or null, or reports status 0.
 */
public class MyBleSdk {
    private static final String TAG = "MyBleSdk";
    private BleService bleService;
    private static MyBleSdk instance;

    private MyBleSdk() {
        if (serviceConnection == null) {
            // Created once, in the private constructor, so bind and unbind always use the same
            // connection object.
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Log.i(TAG, "onServiceConnected: ");
                    BleService.LocalBinder localBinder = (BleService.LocalBinder) service;
                    bleService = localBinder.getService();
                    // Reconnects as soon as the service becomes available, without waiting for a
                    // UI call.
                    connectLast();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.i(TAG, "onServiceDisconnected: ");
                    // After this, every wrapper method falls back to its no-service behaviour.
                    bleService = null;
                }
            };
        }
    }

    /**
     * Returns false only when there is no service or the user unbound the device. It also returns
     * true when it did nothing: already connected, connecting, or no saved history.
     */
    public boolean connectLast() {
        if (bleService == null) {
            return false;
        }
        // 1 = connecting
        if (!isConnected() && getInstance().getCurConnectStatus() != 1) {
            if (bleService.isUnbindCurDevice) {
                return false;
            }
            // With no device remembered by the service, falls back to the saved "history_device"
            // JSON. That JSON's "deviceMac" field gives the address to connect to.
            if (getInstance().getLastConnectDevice() == null) {
                String string = App.spUtils.getString("history_device");
                if (!StringUtils.isEmpty(string)) {
                    JsonObject jsonObject = GsonUtils.fromJson(string, JsonObject.class);
                    String address = jsonObject.get("deviceMac").getAsString();
                    getInstance().changeConnectDevice(address);
                }
            } else {
                getInstance().reconnect();
            }
            return true;
        }
        return true;
    }


    /**
     * Created on the first call; the constructor only prepares the service connection.
     */
    public static MyBleSdk getInstance() {
        if (instance == null) {
            instance = new MyBleSdk();
        }
        return instance;
    }

    private ServiceConnection serviceConnection;
    private static final String[] uuids = new String[]{
            ServiceUUID.UUID_SERVICE1, ServiceUUID.UUID_SERVICE1_CHARACTERISTIC1, ServiceUUID.UUID_SERVICE1_CHARACTERISTIC2};

    public void init(Application app) {
        BleManager.getInstance().init(app);
        // Reconnects once after 5000 ms, gives up connecting after 20 s, and times out operations
        // after 5 s.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20 * 1000)
                .setOperateTimeout(5 * 1000);
        setScanRule();
    }

    /**
     * Scans only for devices advertising the name "TH-0601", for 10 s, with autoConnect off.
     */
    public void setScanRule() {
        UUID[] serviceUuids = null;
        if (uuids != null && uuids.length > 0) {
            serviceUuids = new UUID[uuids.length];
            for (int i = 0; i < uuids.length; i++) {
                String name = uuids[i];
                String[] components = name.split("-");
                if (components.length != 5) {
                    serviceUuids[i] = null;
                } else {
                    serviceUuids[i] = UUID.fromString(uuids[i]);
                }
            }
        }
        boolean auto = false;
        long timeOut = 10000;
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, "TH-0601")   // 只扫描指定广播名的设备，可选
                .setAutoConnect(auto)      // 连接时的autoConnect参数，可选，默认false
                .setScanTimeOut(timeOut)              // 扫描超时时间，可选，默认10秒
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    public void bindService(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds the device while bleService is still set, before the service itself is released.
     */
    public void unbindService(Context context) {
        unbindCurDevice();
        context.unbindService(serviceConnection);
    }

    public void scanDevice() {
        if (bleService != null) {
            bleService.scanDevice();
        }
    }

    /**
     * Scan cancel errors are logged and ignored.
     */
    public void cancelScan() {
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reconnect() {
        if (bleService != null) {
            bleService.reConnectDevice();
        }

    }

    public void changeConnectDevice(String mac) {
        if (bleService != null) {
            bleService.changeConnectDevice(mac);
        }
    }

    public BleDevice getLastConnectDevice(){
        if (bleService != null) {
          return bleService.lastConnectDevice;
        }
        return null;
    }

    /**
     * A status of 0 without a service keeps isConnected and isReady false.
     */
    public int getCurConnectStatus() {
        if (bleService != null) {
            return bleService.curConnectStatus;
        }
        return 0;
    }

    public void syncDeviceData(OnBleDataCallBack callBack) {
        if (bleService != null) {
            bleService.syncDeviceData(callBack);
        }
    }

    public void getDevicePower() {
        if (bleService != null) {
            bleService.getDevicePower();
        }
    }

    public void deleteOneRecord(String startTime, long allLen) {
        if (bleService != null) {
            bleService.deleteRecord(startTime, allLen);
        }
    }

    public void unbindCurDevice() {
        if (bleService != null) {
            bleService.unbindCurDevice();
        }
    }

    /**
     * The flag must be cleared first, because connectLast returns false while it is set.
     */
    public void bindCurDevice() {
        if (bleService != null) {
            bleService.isUnbindCurDevice = false;
            connectLast();
        }
    }

    public void setBindStatus(boolean unbindCurDevice) {
        if (bleService != null) {
            bleService.isUnbindCurDevice = unbindCurDevice;
        }
    }

    public boolean isCurDeviceUnbinded() {
        if (bleService != null) {
            return bleService.isUnbindCurDevice;
        }
        return false;
    }

    public boolean isBluetoothEnable() {
        return BleManager.getInstance().isBlueEnable();
    }

    public void dfu(String dfuPath, DfuManager.OnDfuResultErrorListener onDfuResultErrroListener) {
        if (bleService != null) {
            bleService.pdu(dfuPath, onDfuResultErrroListener);
        }
    }

    /**
     * 开始训练，测试原始数据
     *
     * @param time
     */
    public void startTrain(int time, int mode, OnBleTrainingDataCallBack onBleTrainingDataCallBack) {
        if (bleService != null) {
            bleService.startTrain(time, mode, onBleTrainingDataCallBack);
        }
    }

    public void startTrain2(byte func, int mode, OnBleTrainingDataCallBack onBleTrainingDataCallBack) {
        if (bleService != null) {
            bleService.startTrain2(func, mode, onBleTrainingDataCallBack);
        }
    }

    public void startSkip(int total, int mode, OnBleSkipDataCallBack onBleTrainingDataCallBack) {
        if (bleService != null) {
            bleService.startSkip(total, mode, onBleTrainingDataCallBack);
        }
    }

    public void endTrain() {
        if (bleService != null) {
            bleService.endTrain();
        }
    }

    public void endSkip() {
        if (bleService != null) {
            bleService.endSkip();
        }
    }

    public void endSkipNew() {
        if (bleService != null) {
            bleService.endSkipNew();
        }
    }

    public void endUpload(ActionCallback callback) {
        if (bleService != null) {
            bleService.endUpload(callback);
        }
    }

    /**
     * Status 3 and status 6 both count as connected; only 6 counts as ready.
     */
    public boolean isConnected() {
        return getCurConnectStatus() == 3 || getCurConnectStatus() == 6;
    }

    public boolean isReady() {
        return getCurConnectStatus() == 6;
    }

}
