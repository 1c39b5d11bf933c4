// Stand-in for FastBLE (com.clj.fastble, not served): the outcome of one characteristic write.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {
    /** current/total count the packets of a split write; justWrite holds the bytes sent. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
