// Stand-in for FastBLE (com.clj.fastble, not served): a refused operation (Bluetooth off, not connected, ...).
package com.clj.fastble.exception;

public class OtherException extends BleException {
    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
