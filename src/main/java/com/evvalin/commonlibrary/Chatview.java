package com.evvalin.commonlibrary;

/**
 * Receives the region and school list: showData gets the JSON {"data": [province...]}, showDataaa
 * the message of a failed load.
 */
public interface Chatview {
    void showData(String json);

    void showDataaa(String msg);
}
