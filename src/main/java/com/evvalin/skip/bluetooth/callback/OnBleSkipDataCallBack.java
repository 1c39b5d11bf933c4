package com.evvalin.skip.bluetooth.callback;

/**
 * Start and end notifications for a skip session. No data is passed.
 */
public interface OnBleSkipDataCallBack {

    void onStartTraining();

    void onEndTraining();
}
