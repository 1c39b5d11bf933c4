/*
 * Event whose fields start as toSwitch 2 and gotoSonPage 0 until changed.
 */
package com.evvalin.skip.event.model;

public class SwitchMainEvent {
    public int toSwitch = 2;
    public int gotoSonPage = 0;
}
