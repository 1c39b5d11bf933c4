package com.evvalin.skip.bluetooth;

/**
 * 九轴数据上传回调
 */
public interface DataUploadListener {
    /**
     * 上传中
     */
    void uploading();

    /**
     * 上传结束
     */
    void uploadFinish();
}
