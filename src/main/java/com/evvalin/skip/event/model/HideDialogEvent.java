/*
 * Carries no data, so receivers react to its type alone.
 */
package com.evvalin.skip.event.model;

public class HideDialogEvent {
    public HideDialogEvent() {
    }
}
