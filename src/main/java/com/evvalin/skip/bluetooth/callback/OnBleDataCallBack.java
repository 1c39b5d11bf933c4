package com.evvalin.skip.bluetooth.callback;

import com.evvalin.skip.model.SkipUploadBean;

import java.util.List;

/**
 * Progress callbacks for syncing stored records. onTransDataFinish hands over the parsed records.
 */
public interface OnBleDataCallBack {
    void onStartSync();

    void onTransDataFinish(List<SkipUploadBean> skipUploadBeans);

    void onSyncDirec(int index,int count );

    void onSyncPkgData(int index,int count, int allLenth,int pkgIndex);
}
