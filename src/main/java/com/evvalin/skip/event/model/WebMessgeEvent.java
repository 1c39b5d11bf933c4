/*
 * Event that carries only a url string, set at construction.
 */
package com.evvalin.skip.event.model;

public class WebMessgeEvent {
    public String url;

    public WebMessgeEvent(String url) {
        this.url = url;
    }
}
