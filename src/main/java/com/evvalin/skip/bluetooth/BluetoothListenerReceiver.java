/*
 * Turns Bluetooth adapter state-change broadcasts into calls on the listener passed to the
 * constructor. Each of the four adapter states ON, TURNING_ON, OFF and TURNING_OFF maps to one
 * listener method and is also logged. Any other action, or any other state value, produces no
 * callback.
 */
package com.evvalin.skip.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 监听蓝牙开关状态
 */
public class BluetoothListenerReceiver extends BroadcastReceiver {
    private static final String TAG = "BluetoothListenerReceiver";
    private OnBluetoothStateListener onBluetoothStateListener;

    public BluetoothListenerReceiver(OnBluetoothStateListener onBluetoothStateListener) {
        this.onBluetoothStateListener = onBluetoothStateListener;
    }

    /**
     * The tag is longer than the 23 characters that Android lint accepts for log tags, so that
     * check is suppressed here.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // Falls back to 0 when the extra is absent, and 0 matches none of the four adapter
                // state constants, so no callback runs in that case.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_ON:
                        Log.e(TAG, "onReceive---------蓝牙已经打开");
                        onBluetoothStateListener.on();
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.e(TAG, "onReceive---------蓝牙正在打开中");
                        // If no listener was given, this branch returns before making a callback.
                        if (onBluetoothStateListener == null)
                            return;
                        onBluetoothStateListener.turningOn();
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        Log.e(TAG, "onReceive---------蓝牙已经关闭");
                        onBluetoothStateListener.off();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.e(TAG, "onReceive---------蓝牙正在关闭中");
                        onBluetoothStateListener.turningOff();
                        break;
                }
        }
    }

    /**
     * on() and off() report a finished transition, while turningOn() and turningOff() report one
     * that is still under way.
     */
    public interface OnBluetoothStateListener {
        void on();

        void off();

        void turningOn();

        void turningOff();
    }

}
