/*
 * Event with a string key and an optional object, which the one-argument constructor leaves null.
 */
package com.evvalin.skip.event.model;

import lombok.Data;

@Data
public class PageRefreshEvent {
    public String key;
    public Object object;

    public PageRefreshEvent(String key) {
        this.key = key;
    }

    public PageRefreshEvent(String key, Object object) {
        this.key = key;
        this.object = object;
    }
}
