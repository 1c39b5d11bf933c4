/*
 * Event with a string key and an optional url, which the one-argument constructor leaves null.
 */
package com.evvalin.skip.event.model;

import lombok.Data;

@Data
public class UploadVideoEvent {
    public String key;
    public String url;

    public UploadVideoEvent(String key) {
        this.key = key;
    }

    public UploadVideoEvent(String key, String url) {
        this.key = key;
        this.url = url;
    }
}
