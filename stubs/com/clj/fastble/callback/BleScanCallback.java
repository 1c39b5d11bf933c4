// Stand-in for FastBLE (com.clj.fastble, not served): the course of one scan.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    /** Every advertisement heard that passes the scan rule, repeats included. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** Each device the first time this scan hears it. */
    public abstract void onScanning(BleDevice bleDevice);

    /** When the scan times out or is cancelled: every device heard. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
