// Stand-in for FastBLE (com.clj.fastble, not served): scans, connects, notifies, reads and writes,
// talking over the phone's Bluetooth state to the ropes in range (com.clj.fastble.rope.SimulatedRope).
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.exception.TimeoutException;
import com.clj.fastble.rope.SimulatedRope;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every callback arrives on the main thread, in the order the events happened.
 */
public class BleManager {
    private static final String TAG = "FastBle";
    /** How long a connect to a device in range takes, and when a scan first hears a device. */
    static final long CONNECT_TIME = 300;
    static final long ADVERTISE_TIME = 500;

    private static BleManager instance;

    private Application context;
    private Handler handler;
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    /**
     * Only stored: no notify, read or write here ever times out, whereas FastBLE fails an
     * operation that takes longer than this.
     */
    private int operateTimeout = 5000;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private Scan scan;

    public static synchronized BleManager getInstance() {
        if (instance == null) instance = new BleManager();
        return instance;
    }

    /** A fresh start: no connection, no scan, the ropes in range as they are first found. */
    public void init(Application app) {
        context = app;
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler = new Handler(Looper.getMainLooper());
        connections.clear();
        scan = null;
        SimulatedRope.reset();
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long intervalMillis) {
        reConnectCount = count;
        reConnectInterval = intervalMillis;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    // ---- scanning ----

    private class Scan {
        final BleScanCallback callback;
        final List<BleDevice> found = new ArrayList<>();
        final List<Runnable> pending = new ArrayList<>();

        Scan(BleScanCallback callback) {
            this.callback = callback;
        }
    }

    /** Hears the devices in range whose name passes the scan rule, until the rule's time-out. */
    public void scan(final BleScanCallback callback) {
        if (!isBlueEnable() || scan != null) {
            post(() -> callback.onScanStarted(false));
            return;
        }
        final Scan s = new Scan(callback);
        scan = s;
        post(() -> callback.onScanStarted(true));
        List<SimulatedRope> nearby = SimulatedRope.nearby();
        for (int i = 0; i < nearby.size(); i++) {
            final SimulatedRope rope = nearby.get(i);
            if (!scanRule.accepts(rope.getName())) continue;
            Runnable heard = () -> {
                if (scan != s || !rope.isInRange()) return;
                BleDevice device = new BleDevice(rope.getName(), rope.getMac());
                s.found.add(device);
                log("scan found " + device);
                callback.onLeScan(device);
                callback.onScanning(device);
            };
            s.pending.add(heard);
            // No radio is used: each accepted rope is heard exactly once, at 500 ms plus 100 ms
            // per place in the list (the third at 700 ms), and onLeScan fires only that once,
            // whereas FastBLE calls it again for every advertisement.
            handler().postDelayed(heard, ADVERTISE_TIME + 100L * i);
        }
        Runnable timeOut = () -> {
            if (scan == s) finishScan();
        };
        s.pending.add(timeOut);
        handler().postDelayed(timeOut, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        if (scan != null) finishScan();
    }

    private void finishScan() {
        final Scan s = scan;
        scan = null;
        for (Runnable r : s.pending) handler().removeCallbacks(r);
        final List<BleDevice> result = new ArrayList<>(s.found);
        post(() -> s.callback.onScanFinished(result));
    }

    // ---- connections ----

    private class Connection implements SimulatedRope.Link {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<String, BleNotifyCallback> notifies = new HashMap<>();
        SimulatedRope rope;
        BluetoothGatt gatt;
        boolean connected;
        Runnable pending;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        @Override
        public void onNotify(final String characteristic, final byte[] value) {
            post(() -> {
                BleNotifyCallback cb = connected ? notifies.get(characteristic.toLowerCase()) : null;
                if (cb != null) cb.onCharacteristicChanged(value);
            });
        }

        @Override
        public void onLost() {
            post(() -> drop(Connection.this, false, 8));
        }
    }

    public BluetoothGatt connect(final BleDevice bleDevice, final BleGattCallback callback) {
        if (!isBlueEnable()) {
            post(() -> callback.onConnectFail(bleDevice, new OtherException("Bluetooth not enable!")));
            return null;
        }
        Connection old = connections.get(bleDevice.getMac());
        if (old != null && old.connected) {
            post(() -> callback.onConnectSuccess(old.device, old.gatt, BluetoothGatt.GATT_SUCCESS));
            return old.gatt;
        }
        if (old != null && old.pending != null) handler().removeCallbacks(old.pending);
        final Connection c = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), c);
        post(callback::onStartConnect);
        attempt(c, reConnectCount);
        // FastBLE hands back the BluetoothGatt it opens, but for a new connection this returns
        // null, and the GATT arrives only through onConnectSuccess.
        return null;
    }

    /** Connects by address; the name is known when the device is in range. */
    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        SimulatedRope rope = SimulatedRope.find(mac);
        return connect(new BleDevice(rope != null ? rope.getName() : null, mac.toUpperCase()), callback);
    }

    /** A device in range answers at once; one out of range lets the attempt time out, then retries. */
    private void attempt(final Connection c, final int retriesLeft) {
        final SimulatedRope rope = SimulatedRope.find(c.device.getMac());
        c.pending = () -> {
            c.pending = null;
            if (connections.get(c.device.getMac()) != c) return;
            if (rope != null && rope.isInRange() && isBlueEnable()) {
                c.rope = rope;
                c.gatt = gattOf(c.device.getMac(), rope);
                if (c.gatt == null) {
                    connections.remove(c.device.getMac());
                    c.callback.onConnectFail(c.device, new OtherException("GATT connect failed"));
                    return;
                }
                c.connected = true;
                rope.attach(c);
                log("connected " + c.device);
                c.callback.onConnectSuccess(c.device, c.gatt, BluetoothGatt.GATT_SUCCESS);
            } else if (retriesLeft > 0) {
                c.pending = () -> attempt(c, retriesLeft - 1);
                handler().postDelayed(c.pending, reConnectInterval);
            } else {
                connections.remove(c.device.getMac());
                c.callback.onConnectFail(c.device, new TimeoutException());
            }
        };
        // The outcome depends only on whether a simulated rope with this MAC exists and is in
        // range. A MAC with no rope waits connectOverTime on every try: with reConnectCount 2,
        // interval 1000 and 10000 ms, it fails after 10000+1000+10000+1000+10000 = 32000 ms.
        handler().postDelayed(c.pending, rope != null ? CONNECT_TIME : connectOverTime);
    }

    public void disconnect(BleDevice bleDevice) {
        if (bleDevice == null) return;
        Connection c = connections.get(bleDevice.getMac());
        if (c == null) return;
        if (c.connected) {
            drop(c, true, 0);
        } else {
            if (c.pending != null) handler().removeCallbacks(c.pending);
            connections.remove(bleDevice.getMac());
        }
    }

    public void disconnectAllDevice() {
        for (Connection c : new ArrayList<>(connections.values())) disconnect(c.device);
    }

    private void drop(final Connection c, final boolean active, final int status) {
        if (!c.connected) return;
        c.connected = false;
        c.notifies.clear();
        if (c.rope != null) c.rope.detach();
        connections.remove(c.device.getMac());
        log("disconnected " + c.device + (active ? "" : " (lost)"));
        post(() -> c.callback.onDisConnected(active, c.device, c.gatt, status));
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection c : connections.values()) if (c.connected) list.add(c.device);
        return list;
    }

    // ---- operations on a connected device ----

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        final Connection c = connected(bleDevice);
        if (c == null) {
            post(() -> callback.onNotifyFailure(new OtherException("This device not connect!")));
        } else if (!c.rope.hasCharacteristic(uuidService, uuidNotify)) {
            post(() -> callback.onNotifyFailure(new OtherException("this characteristic not support notify!")));
        } else {
            c.notifies.put(uuidNotify.toLowerCase(), callback);
            // The callback is registered at once with no descriptor write, unlike FastBLE, which
            // reports success only after enabling the notification on the device.
            post(callback::onNotifySuccess);
        }
    }

    public void read(BleDevice bleDevice, String uuidService, String uuidRead, final BleReadCallback callback) {
        final Connection c = connected(bleDevice);
        final byte[] value = c == null ? null : c.rope.read(uuidService, uuidRead);
        if (value == null) {
            post(() -> callback.onReadFailure(new OtherException(c == null ? "This device not connect!" : "this characteristic not support read!")));
        } else {
            post(() -> callback.onReadSuccess(value));
        }
    }

    /** The rope gets the bytes right after the write is confirmed; its answers come as notifications. */
    public void write(BleDevice bleDevice, String uuidService, final String uuidWrite, final byte[] data, final BleWriteCallback callback) {
        final Connection c = connected(bleDevice);
        if (c == null || data == null || !c.rope.hasCharacteristic(uuidService, uuidWrite)) {
            final String why = c == null ? "This device not connect!" : data == null ? "the data to be written is empty" : "this characteristic not support write!";
            if (callback != null) post(() -> callback.onWriteFailure(new OtherException(why)));
            return;
        }
        final byte[] copy = data.clone();
        post(() -> {
            // This always reports packet 1 of 1 holding the whole array, whereas FastBLE by
            // default splits the data into 20-byte packets and reports each one.
            if (callback != null) callback.onWriteSuccess(1, 1, copy);
            if (c.connected) c.rope.onWrite(uuidWrite, copy);
        });
    }

    private Connection connected(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : connections.get(bleDevice.getMac());
        return c != null && c.connected ? c : null;
    }

    // ---- the phone side ----

    private BluetoothAdapter adapter() {
        if (context != null) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) return manager.getAdapter();
        }
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * The GATT object handed to onConnectSuccess, with the rope's services discovered. On the
     * desktop (Robolectric) the framework's shadow holds what a discovery finds.
     */
    private BluetoothGatt gattOf(String mac, SimulatedRope rope) {
        try {
            // No GATT link is made over the air: the services come from the simulated rope and go
            // in through Robolectric's shadow when that class is present, or else straight into
            // the framework's private service list.
            BluetoothDevice device = adapter().getRemoteDevice(mac);
            BluetoothGatt gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
            });
            List<BluetoothGattService> services = rope.services();
            try {
                Object shadow = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, gatt);
                Method add = shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class);
                for (BluetoothGattService s : services) add.invoke(shadow, s);
                gatt.discoverServices();
            } catch (ReflectiveOperationException e) {
                Field f = BluetoothGatt.class.getDeclaredField("mServices");
                f.setAccessible(true);
                @SuppressWarnings("unchecked") List<BluetoothGattService> list = (List<BluetoothGattService>) f.get(gatt);
                list.addAll(services);
            }
            return gatt;
        } catch (Exception e) {
            Log.e(TAG, "gatt of " + mac, e);
            return null;
        }
    }

    private Handler handler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    private void post(Runnable r) {
        handler().post(r);
    }

    private void log(String msg) {
        if (log) Log.i(TAG, msg);
    }
}
