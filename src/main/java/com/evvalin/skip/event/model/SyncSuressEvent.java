/*
 * Empty event, so receivers react to its class alone.
 */
package com.evvalin.skip.event.model;

public class SyncSuressEvent {
}
