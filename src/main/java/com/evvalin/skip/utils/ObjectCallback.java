package com.evvalin.skip.utils;

/**
 * Receives the result of a request: the response body text.
 */
public interface ObjectCallback {
    void run(Object result);
}
