package com.evvalin.commonlibrary;

/** Uploads the zip file at zipPath under the name fileName. */
public interface IChuanpresenter {
    void loadData(String zipPath, String fileName);
}
