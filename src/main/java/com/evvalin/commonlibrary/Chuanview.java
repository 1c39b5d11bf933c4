package com.evvalin.commonlibrary;

/**
 * Told how an upload of a zipped data file went: showData11 on success, showDataCuo on failure,
 * each with the file's path.
 */
public interface Chuanview {
    void showData11(String path);

    void showDataCuo(String path);
}
