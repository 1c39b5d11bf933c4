package com.evvalin.skip.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.JsonObject;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.bluetooth.callback.OnBleDataCallBack;
import com.evvalin.skip.bluetooth.callback.OnBleSkipDataCallBack;
import com.evvalin.skip.bluetooth.callback.OnBleTrainingDataCallBack;
import com.evvalin.skip.bluetooth.event.ConnectStatusEvent;
import com.evvalin.skip.bluetooth.event.GetLastVersionEvent;
import com.evvalin.skip.bluetooth.event.ScanDeviceEvent;
import com.evvalin.skip.bluetooth.event.ScanStatusEvent;
import com.evvalin.skip.bluetooth.manager.MyBleBaseDataManager;
import com.evvalin.skip.bluetooth.manager.MyBleSkipDataManager;
import com.evvalin.skip.bluetooth.manager.MyBleSyncDataManager;
import com.evvalin.skip.bluetooth.manager.MyBleTrainingDataManager;
import com.evvalin.skip.bluetooth.utils.WriteUtils;
import com.evvalin.skip.ui.mine.bean.FirmwareVersionInfo;
import com.evvalin.skip.ui.train.activity.race.bean.ActionCallback;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bound service that owns the single BLE connection to the rope handle. It scans, connects, runs
 * the setup chain and sends commands, and reports progress through EventBus events. Every device
 * command is gated on curConnectStatus == 6.
 */
public class BleService extends Service {
    private static final String TAG = "BleService";
    //连接状态
    public int curConnectStatus;    //1代表连接中 2代表连接失败 3代表连接成功 4代表连接断开 6代表连接就绪
    private BleGattCallback bleGattCallback;

    /**
     * Set on connect failure and on disconnect as well as on success, so reConnectDevice can retry
     * the same device. It is cleared only when the wrong device was connected.
     */
    public BleDevice lastConnectDevice; //最后一次连接过的设备
    private LocalBinder localBinder = new LocalBinder();

    /**
     * Set by unbindCurDevice and reset only after a successful connect to the target service.
     */
    public boolean isUnbindCurDevice;  //是否解除绑定当前连接的设备，true为是，false为不是

    private ArrayList<String> arrayList = new ArrayList<>();
    @Override
    public IBinder onBind(Intent intent) {
        return localBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initCallback() {
        bleGattCallback = new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.i(TAG, "onStartConnect: ");
                curConnectStatus = 1;
                EventBus.getDefault().post(new ConnectStatusEvent(curConnectStatus));
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.i(TAG, "onConnectFail: ");
                lastConnectDevice = bleDevice;
                curConnectStatus = 2;
                EventBus.getDefault().post(new ConnectStatusEvent(curConnectStatus));
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Log.i(TAG, "onConnectSuccess: ");
                curConnectStatus = 3;
                EventBus.getDefault().post(new ConnectStatusEvent(curConnectStatus));

                // Only one handle is kept. Every other connected device is dropped, matching on
                // MAC, so later commands sent to lastConnectDevice reach the device that connected
                // most recently.
                if (BleManager.getInstance().getAllConnectedDevice().size() > 1) {
                    //多连接的情况只保留最后一个连接成功的设备，其他断开
                    for (BleDevice b : BleManager.getInstance().getAllConnectedDevice()) {
                        if (!b.getMac().equals(bleDevice.getMac()))
                            BleManager.getInstance().disconnect(b);
                    }
                }
                boolean targetDevice = false;

                // A device is accepted only if it exposes this service UUID. The setup chain below
                // also subscribes to characteristics of this same service.
                for (BluetoothGattService service : gatt.getServices()) {
                    Log.i(TAG, "服务: " + service.getUuid().toString());
                    if (service.getUuid().toString().equals("6e401990-b5a3-f393-e0a9-e50e24dcca9a")) {
                        targetDevice = true;
                    }
                    Log.i(TAG, "onConnectSuccess: " + targetDevice);
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        Log.i(TAG, "特征: " + characteristic.getUuid().toString());
                    }
                }
                if (targetDevice) {
                    lastConnectDevice = bleDevice;
                    isUnbindCurDevice = false;
                    // The setup chain starts off the callback thread. The subscriber ignores all
                    // results because addNotify never emits, and each step hands off to the next
                    // from its own BLE callback.
                    Observable.create(new Observable.OnSubscribe<Object>() {
                        @Override
                        public void call(Subscriber<? super Object> subscriber) {
                            addNotify(bleDevice);
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Object>() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Object o) {

                                }
                            });
                } else {
                    Log.i(TAG, "onConnectSuccess: 连接到了错误的设备");
                    BleManager.getInstance().disconnect(bleDevice);
                    lastConnectDevice = null;
                    EventBus.getDefault().post(new ConnectStatusEvent(5));
                }

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Log.i(TAG, "onDisConnected: ");
                // Clears the syncing flag so a sync cut off by the disconnect does not stay marked
                // as running.
                MyBleSyncDataManager.getInstance().setSyncing(false);
                if (isActiveDisConnected) {
                    Log.i(TAG, "onDisConnected: 断开了");
                } else {
                    Log.i(TAG, "onDisConnected: 连接断开");
                }
                lastConnectDevice = device;
                // With Bluetooth off, 0 is posted first. Status 4 is still posted afterwards in
                // every case.
                if (!BleManager.getInstance().isBlueEnable()) {
                    EventBus.getDefault().post(new ConnectStatusEvent(0));
                } else if (!isUnbindCurDevice) {
                }
                curConnectStatus = 4;
                EventBus.getDefault().post(new ConnectStatusEvent(curConnectStatus));
            }

        };
    }

    //添加通知->添加通知2->读取固件信息->同步时间->获取电量->改变连接状态
    private void addNotify(final BleDevice bleDevice) {
        BleManager.getInstance().notify(
                bleDevice,
                "6e401990-b5a3-f393-e0a9-e50e24dcca9a",
                "6e401991-b5a3-f393-e0a9-e50e24dcca9a",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        Log.i(TAG, "onNotifySuccess: ");
                        addNotify2(bleDevice);
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.i(TAG, "onNotifyFailure: ");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.i(TAG, "onCharacteristicChanged:收到Characteristic 1数据：" + HexUtil.formatHexString(data, true));
                        MyBleBaseDataManager.getInstance().parseCharacteristicChanged1(data, bleDevice);
                        MyBleSyncDataManager.getInstance().parseCharacteristicChanged1(data, bleDevice);
                        MyBleTrainingDataManager.getInstance().parseCharacteristicChanged1(data, bleDevice);
                        MyBleSkipDataManager.getInstance().parseCharacteristicChanged1(data, bleDevice);
                    }
                });
    }
    //添加通知->添加通知2->读取固件信息->同步时间->获取电量->改变连接状态
    private void addNotify2(final BleDevice bleDevice) {
        BleManager.getInstance().notify(
                bleDevice,
                "6e401990-b5a3-f393-e0a9-e50e24dcca9a",
                "6e401992-b5a3-f393-e0a9-e50e24dcca9a",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        Log.i(TAG, "onNotifySuccess:2 ");
                        readFirmwareVersion(bleDevice);
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.i(TAG, "onNotifyFailure:2 ");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.i(TAG, "onCharacteristicChanged: " + "数据长度" + data.length);
                        Log.i(TAG, "onCharacteristicChanged:收到Characteristic 2）数据：" + HexUtil.formatHexString(data, true));
                        MyBleSyncDataManager.getInstance().parseCharacteristicChanged2(data, bleDevice);
                        MyBleTrainingDataManager.getInstance().parseCharacteristicChanged2(data, bleDevice);
                    }
                });
    }
    /**
     * Reads the standard Device Information service (0x180A). The chain continues to the time sync
     * even when the read fails, so a missing version does not block the connection.
     */
    private void readFirmwareVersion(final BleDevice bleDevice) {
        BleManager.getInstance().read(
                bleDevice,
                "0000180a-0000-1000-8000-00805f9b34fb",
                "00002a28-0000-1000-8000-00805f9b34fb",
                new BleReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        Log.i(TAG, "onReadSuccess:获取固件版本： " + HexUtil.formatHexString(data, true));
                        // Decoded with the platform default charset.
                        String firmwareVersion = new String(data);

                        Log.i(TAG, "onReadSuccess: 固件版本：" + firmwareVersion);
                        BleInfoManager.getInstance().setFirmwareVersion(firmwareVersion);

                        sycTime(bleDevice);
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        Log.i(TAG, "onReadFailure: ");
                        sycTime(bleDevice);
                    }
                });
    }
    /**
     * A failed write still moves on to getPower, because later steps do not depend on this one
     * succeeding.
     */
    private void sycTime(final BleDevice bleDevice) {
        WriteUtils.setDateTime(bleDevice, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                Log.i(TAG, "onWriteSuccess: 同步绳柄时间，写入数据：" + HexUtil.formatHexString(bytes, true));
                getPower(bleDevice);
            }

            @Override
            public void onWriteFailure(BleException e) {
                getPower(bleDevice);
            }
        });
    }
    /**
     * The result of this write arrives later through the notify handlers, not here. Success and
     * failure both lead to the final step.
     */
    private void getPower(final BleDevice bleDevice) {
        WriteUtils.getPower(bleDevice, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                Log.i(TAG, "onWriteSuccess: 获取设备电量，写入数据：" + HexUtil.formatHexString(bytes, true));
                changeStatus(bleDevice);
            }

            @Override
            public void onWriteFailure(BleException e) {
                changeStatus(bleDevice);
            }
        });
    }

    /**
     * The last step of the setup chain. Only after this point is curConnectStatus 6 and device
     * commands are accepted.
     */
    private void changeStatus(BleDevice bleDevice) {
        //保存连接成功的设备
        JsonObject jsonObject = new JsonObject();
        String deviceName = bleDevice.getName();
        // An unnamed device is stored locally under the fallback name. saveDevices below skips it,
        // so it never reaches the server.
        jsonObject.addProperty("deviceName", deviceName != null ? deviceName : "TH-0601");
        jsonObject.addProperty("deviceMac", bleDevice.getMac());
        App.spUtils.put("history_device", jsonObject.toString());
        curConnectStatus = 6;
        EventBus.getDefault().post(new ConnectStatusEvent(curConnectStatus));
        // Runs after status 6 is posted, so a GetLastVersionEvent always follows the ready event.
        // On failure nothing is posted.
        getFilmwareVersion();
        saveDevices(bleDevice);
    }
    //获取最新版本
    private void getFilmwareVersion() {
        HttpServerImpl.getFirmware().subscribe(new HttpResultSubscriber<FirmwareVersionInfo>() {
            @Override
            public void onFiled(String error) {
            }

            @Override
            public void onSuccess(FirmwareVersionInfo firmwareVersionInfo) {
                Log.e("gujian", firmwareVersionInfo.getContent()+"====="+firmwareVersionInfo.getUrl());
                BleInfoManager.getInstance().setFirmwareVersionInfo(firmwareVersionInfo);
                EventBus.getDefault().post(new GetLastVersionEvent());
            }
        });
    }
    //保存连接成功的设备
    private void saveDevices(BleDevice bleDevice){
        String name =  bleDevice.getName();
        String mac = bleDevice.getMac();
        // Devices with an empty name or MAC are not uploaded.
        if (StringUtils.isEmpty(name))return;
        if (StringUtils.isEmpty(mac))return;
        HttpServerImpl.saveDevices(0,name,mac).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onFiled(String error) {

            }

            @Override
            public void onSuccess(String s) {

            }
        });
    }

    /**
     * Posts ScanStatusEvent 1 on start even if starting failed. When the scan finishes, it posts 2
     * if no device was found and 3 otherwise.
     */
    public void scanDevice() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.i(TAG, "onScanStarted: " + success);
                EventBus.getDefault().post(new ScanStatusEvent(1));
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                Log.i(TAG, "onScanning: " + bleDevice.getName() + "," + bleDevice.getMac());
                EventBus.getDefault().post(new ScanDeviceEvent(bleDevice.getName(), bleDevice.getMac()));
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Log.i(TAG, "onScanFinished: " + scanResultList.toString());
                if (scanResultList.size() == 0) {
                    EventBus.getDefault().post(new ScanStatusEvent(2));
                } else {
                    EventBus.getDefault().post(new ScanStatusEvent(3));
                }
            }
        });
    }

    //重连最后一次连接的设备
    public void reConnectDevice() {
        // With Bluetooth off, -1 is posted and nothing else happens. With no remembered device,
        // nothing is posted.
        if (!BleManager.getInstance().isBlueEnable()) {
            EventBus.getDefault().post(new ConnectStatusEvent(-1));
            return;
        }
        if (lastConnectDevice == null) {
            return;
        }
        // A device with a known name is connected directly. Otherwise a scan is run first to find
        // it again by MAC.
        if (lastConnectDevice.getName() != null) {
            Log.i(TAG, "-------------直接重连--------------");
            BleManager.getInstance().connect(lastConnectDevice, bleGattCallback);
        } else {
            Log.i(TAG, "-------------扫描并重连--------------");
            scanAndConnectLast(lastConnectDevice);
        }
    }
    private void scanAndConnectLast(final BleDevice lastDevice) {
        BleManager.getInstance().scan(new BleScanCallback() {
            // Set before cancelScan, so the onScanFinished that follows the cancel does not post
            // failure (2) after a connect was already started.
            boolean hasTryToConnect = false;
            @Override
            public void onScanStarted(boolean success) {
                Log.i(TAG, "onScanStarted: " + success);
                // This reports ConnectStatusEvent 1 (connecting), not a scan status, because this
                // scan is part of reconnecting.
                EventBus.getDefault().post(new ConnectStatusEvent(1));
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                Log.i("test", "onScanning: " + bleDevice.getName() + "," + bleDevice.getMac());
                if (bleDevice.getMac().equals(lastDevice.getMac())) {
                    BleManager.getInstance().connect(bleDevice, bleGattCallback);
                    hasTryToConnect = true;
                    BleManager.getInstance().cancelScan();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Log.i("test", "onScanFinished: " + scanResultList.toString());
                if (!hasTryToConnect) {
                    EventBus.getDefault().post(new ConnectStatusEvent(2));
                }
            }
        });
    }

    //根据Mac地址移除当前连接的设备，并连接选择的设备
    public void changeConnectDevice(String mac) {
        // Ignored while a connect is in progress, so two connect attempts do not overlap.
        if (curConnectStatus == 1) return; //如果是重连状态则不执行
        unbindCurDevice();
        BleManager.getInstance().connect(mac, bleGattCallback);
    }

    /**
     * A null callback only logs. When not ready, the callback gets onTransDataFinish(null) right
     * away, and onStartSync is never called.
     */
    public void syncDeviceData(OnBleDataCallBack onBleDataCallBack) {
        if (onBleDataCallBack == null) {
            Log.e(TAG, "syncDeviceData: 必须实例化回调");
            return;
        }
        if (curConnectStatus != 6) {
            ToastUtil.show("设备未连接");
            onBleDataCallBack.onTransDataFinish(null);
            return;
        }
        MyBleSyncDataManager.getInstance().setOnBleDataCallBack(onBleDataCallBack);
        // The manager state is reset before onStartSync and before the request is written, so
        // replies to this request start from a clean state. The data comes back through the
        // characteristic handlers.
        MyBleSyncDataManager.getInstance().resetPrams();
        onBleDataCallBack.onStartSync();
        WriteUtils.getTrail(lastConnectDevice, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                Log.i(TAG, "onWriteSuccess: 获取目录条数，写入数据：" + HexUtil.formatHexString(bytes, true));
            }

            @Override
            public void onWriteFailure(BleException e) {
                Log.i(TAG, "onWriteFailure: ");
                MyBleSyncDataManager.getInstance().setSyncing(false);
            }
        });
    }

    //获取设备电量
    public void getDevicePower() {
        if (curConnectStatus == 6) {
            WriteUtils.getPower(lastConnectDevice, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int i, int i1, byte[] bytes) {
                    Log.i(TAG, "onWriteSuccess: 获取设备电量，写入数据：" + HexUtil.formatHexString(bytes, true));
                }

                @Override
                public void onWriteFailure(BleException e) {

                }
            });
        }
    }
    //删除绳柄历史记录
    public void deleteRecord(String mac, long startTime) {
        // mac must be non-null. The delete is sent only to the connected device, and only when it
        // is ready.
        if (lastConnectDevice != null && mac.equals(lastConnectDevice.getMac())) {
            if (curConnectStatus == 6) {
                WriteUtils.delete(lastConnectDevice, startTime, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int i, int i1, byte[] bytes) {
                        Log.i(TAG, "onWriteSuccess: 删除记录，写入数据：" + HexUtil.formatHexString(bytes, true));
                    }

                    @Override
                    public void onWriteFailure(BleException e) {

                    }
                });
            }
        }
    }

    /**
     * Marks the unbind first, so the disconnects below are recorded as intended. Then it drops the
     * remembered device and every other connection.
     */
    public void unbindCurDevice() {
        isUnbindCurDevice = true;
        if (lastConnectDevice != null)
            BleManager.getInstance().disconnect(lastConnectDevice);
        BleManager.getInstance().disconnectAllDevice();
    }

    /**
     * Passes lastConnectDevice as is, which may be null when no device has connected yet.
     */
    public void pdu(String fileSha, DfuManager.OnDfuResultErrorListener onDfuResultErrorListener) {
        DfuManager.getInstance(this).indicate(lastConnectDevice, fileSha, onDfuResultErrorListener);
    }

    //开始训练
    public void startTrain(int index,int trainType, OnBleTrainingDataCallBack onBleTrainingDataCallBack) {
        // Unlike syncDeviceData, the not-ready path does not call the callback. The caller only
        // sees a toast.
        if (onBleTrainingDataCallBack == null) {
            Log.e(TAG, "syncDeviceData: 必须实例化回调");
            return;
        }
        if (curConnectStatus != 6) {
            ToastUtil.show("设备未连接");
            return;
        }
        // The callback is registered before the start command is written, so the first data frames
        // already have a receiver.
        MyBleTrainingDataManager.getInstance().setOnBleDataCallBack(onBleTrainingDataCallBack);
        WriteUtils.startTraining(index,trainType,lastConnectDevice, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                Log.i(TAG, "onWriteSuccess: 开始训练，写入数据：" + HexUtil.formatHexString(bytes, true));
            }

            @Override
            public void onWriteFailure(BleException e) {

            }
        });
    }
    //开始训练
    public void startTrain2(byte trainType, int trainMode, OnBleTrainingDataCallBack onBleTrainingDataCallBack) {
        if (onBleTrainingDataCallBack == null) {
            Log.e(TAG, "syncDeviceData: 必须实例化回调");
            return;
        }
        if (curConnectStatus != 6) {
            ToastUtil.show("设备未连接");
            return;
        }
        MyBleTrainingDataManager.getInstance().setOnBleDataCallBack(onBleTrainingDataCallBack);
        WriteUtils.startTraining2(trainType, trainMode, lastConnectDevice, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                Log.i(TAG, "onWriteSuccess: 开始训练，写入数据：" + HexUtil.formatHexString(bytes, true));
            }

            @Override
            public void onWriteFailure(BleException e) {

            }
        });
    }

    //开始跳绳
    public void startSkip(int skipType, int trainMode, OnBleSkipDataCallBack onBleSkipDataCallBack) {
        if (onBleSkipDataCallBack == null) {
            Log.e(TAG, "syncDeviceData: 必须实例化回调");
            return;
        }
        if (curConnectStatus != 6) {
            ToastUtil.show("设备未连接");
            return;
        }
        // The callback is registered before the start command is written, so skip data arriving
        // right after the write is delivered.
        MyBleSkipDataManager.getInstance().setOnBleSkipDataCallBack(onBleSkipDataCallBack);
        WriteUtils.startSkip(skipType,trainMode, lastConnectDevice, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                Log.i(TAG, "onWriteSuccess: 开始跳绳，写入数据：" + HexUtil.formatHexString(bytes, true));
            }

            @Override
            public void onWriteFailure(BleException e) {
            }
        });
    }

    //结束训练
    public void endTrain() {
        if (curConnectStatus == 6) {
            WriteUtils.endTraining(lastConnectDevice, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int i, int i1, byte[] bytes) {
                    Log.i(TAG, "onWriteSuccess: 结束训练，写入数据：" + HexUtil.formatHexString(bytes, true));
                }

                @Override
                public void onWriteFailure(BleException e) {

                }
            });
        }
    }

    //结束跳绳
    public void endSkip() {
        if (curConnectStatus == 6) {
            WriteUtils.endSkip(lastConnectDevice, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int i, int i1, byte[] bytes) {
                    Log.i(TAG, "onWriteSuccess: 结束跳绳，写入数据：" + HexUtil.formatHexString(bytes, true));
                }

                @Override
                public void onWriteFailure(BleException e) {

                }
            });
        }
    }

    //结束上传数据
    public void endUpload(final ActionCallback action) {
        // action runs only after a successful write. It never runs on write failure or when the
        // device is not ready.
        if (curConnectStatus == 6) {
            WriteUtils.endUpload(lastConnectDevice, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int i, int i1, byte[] bytes) {
                    Log.i(TAG, "onWriteSuccess: 结束上传数据，写入数据：" + HexUtil.formatHexString(bytes, true));
                    action.run(null);
                }

                @Override
                public void onWriteFailure(BleException e) {
                }
            });
        }
    }

    //结束跳绳
    public void endSkipNew() {
        if (curConnectStatus == 6) {
            WriteUtils.endSkipNew(lastConnectDevice, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int i, int i1, byte[] bytes) {
                    Log.i(TAG, "onWriteSuccess: 结束跳绳，写入数据：" + HexUtil.formatHexString(bytes, true));

                }

                @Override
                public void onWriteFailure(BleException e) {

                }
            });
        }
    }
    public void getSkipState() {
        if (curConnectStatus == 6) {
            WriteUtils.getCurrentSkipState(lastConnectDevice, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int i, int i1, byte[] bytes) {
                    Log.i(TAG, "onWriteSuccess: 获取跳绳状态，写入数据：" + HexUtil.formatHexString(bytes, true));

                }

                @Override
                public void onWriteFailure(BleException e) {

                }
            });
        }
    }

    /**
     * Gives in-process clients direct access to this service instance.
     */
    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }
}
