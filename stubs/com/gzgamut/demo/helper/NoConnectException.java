// Stand-in for the wristband SDK (com.gzgamut.demo, a vendor jar, not served): a command sent while no band is connected.
package com.gzgamut.demo.helper;

public class NoConnectException extends Exception {
    public NoConnectException() {
        super("no band connected");
    }
}
