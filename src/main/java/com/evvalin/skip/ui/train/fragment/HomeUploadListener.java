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
    final NewTranHomeFragment fragment;

    HomeUploadListener(NewTranHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void uploadFinish() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            EventBus.getDefault().post(new PageRefreshEvent("refresh"));
            fragment.refresh_view.finishRefresh();
            fragment.refresh(null);
            fragment.game_mode_tv.setText(fragment.getModeName(fragment.currentMode));
            fragment.rope_skip_number.setText("--");
            fragment.rope_skip_time.setText("时间:_\'_\'\'");
            // A status-3 bean is dropped only when the sync produced no records; curRecordCount
            // was set just before the upload began.
            if (fragment.mGetSkipStatusBean != null && fragment.mGetSkipStatusBean.getStatus() == 3 && fragment.curRecordCount == 0) {
                fragment.mGetSkipStatusBean = null;
            }
        });
    }

    @Override
    public void uploading() {
    }
}
