// Stand-in for the wristband SDK (com.gzgamut.demo, a vendor jar, not served): a plain band "SH09HT"
// that connects to any valid address while Bluetooth is on and answers battery, heart rate and
// temperature requests. Callbacks arrive on the main thread.
package com.gzgamut.demo.model;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gzgamut.demo.helper.NoConnectException;

import org.json.JSONException;
import org.json.JSONObject;

public class Movement {
    public static final int TYPE_BATTERY = 122;
    public static final int TYPE_HEART = 138;
    public static final int TYPE_TEMPERATURE = 143;

    private final Context context;
    private final SDKCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String connectedMac;
    private boolean listening;
    private int requests;

    public Movement(Context context, SDKCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void connect(final String mac) {
        final boolean ok = mac != null && BluetoothAdapter.checkBluetoothAddress(mac)
                && BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled();
        handler.post(() -> {
            if (ok) connectedMac = mac;
            callBack.onConnectionStateChange(ok ? 0 : 1);
        });
    }

    /** Switches the band's answers on; before this, requests get no answer. */
    public void openDescriptor() {
        handler.post(() -> {
            listening = connectedMac != null;
            callBack.onDescriptorWrite(listening ? 0 : 1);
        });
    }

    public void disconnectDevice(boolean clear) throws NoConnectException {
        check();
        connectedMac = null;
        listening = false;
        handler.post(() -> callBack.onConnectionStateChange(2));
    }

    /** Battery: 90 %, one point less every 60 requests. */
    public void getBattery() throws NoConnectException {
        check();
        answer(TYPE_BATTERY, "result", Math.max(90 - requests++ / 60, 5));
    }

    /** Heart rate (the mode byte picks a measurement; the band answers beats per minute). */
    public void writeHeart(byte mode) throws NoConnectException {
        check();
        answer(TYPE_HEART, "heart", 72 + (requests++ * 7) % 25);
    }

    public void getTemperatureDataValue() throws NoConnectException {
        check();
        answer(TYPE_TEMPERATURE, "temperature", String.format(java.util.Locale.ROOT, "%.1f", 36.3 + (requests++ % 6) / 10.0));
    }

    private void check() throws NoConnectException {
        if (connectedMac == null) throw new NoConnectException();
    }

    private void answer(final int type, final String key, final Object value) {
        if (!listening) return;
        handler.post(() -> {
            try {
                JSONObject json = new JSONObject();
                json.put(key, value);
                callBack.onSDKDeviceResponse(json, type);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
