package com.evvalin.skip.ui.train.fragment;

import android.app.Activity;

import com.evvalin.skip.bluetooth.DataUploadListener;
import com.evvalin.skip.event.model.PageRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Called when the upload started in onTransDataFinish completes; every view update is posted to
 * the UI thread.
 */
class HomeUploadListener implements DataUploadListener {
    final HomeSyncCallBack syncCallBack;

    HomeUploadListener(HomeSyncCallBack syncCallBack) {
        this.syncCallBack = syncCallBack;
    }

    @Override
    public void uploadFinish() {
        Activity activity = syncCallBack.fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            EventBus.getDefault().post(new PageRefreshEvent("refresh"));
            syncCallBack.fragment.refresh_view.finishRefresh();
            syncCallBack.fragment.refresh(null);
            syncCallBack.fragment.game_mode_tv.setText(syncCallBack.fragment.getModeName(syncCallBack.fragment.currentMode));
            syncCallBack.fragment.rope_skip_number.setText("--");
            syncCallBack.fragment.rope_skip_time.setText("时间:_\'_\'\'");
            // A status-3 bean is dropped only when the sync produced no records; curRecordCount
            // was set just before the upload began.
            if (syncCallBack.fragment.mGetSkipStatusBean != null && syncCallBack.fragment.mGetSkipStatusBean.getStatus() == 3 && syncCallBack.fragment.curRecordCount == 0) {
                syncCallBack.fragment.mGetSkipStatusBean = null;
            }
        });
    }

    @Override
    public void uploading() {
    }
}
