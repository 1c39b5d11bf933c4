package com.evvalin.skip.ui.train.fragment;

import android.app.Activity;

import com.evvalin.skip.bluetooth.DataUploadListener;
import com.evvalin.skip.event.model.PageRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Called when the upload started in onTransDataFinish completes; every view update is posted to
 * the UI thread.
 */
class NewTranHomeFragment$29$1 implements DataUploadListener {
    final NewTranHomeFragment$29 this$1;

    NewTranHomeFragment$29$1(NewTranHomeFragment$29 outer) {
        this$1 = outer;
    }

    @Override
    public void uploadFinish() {
        Activity activity = this.this$1.this$0.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            EventBus.getDefault().post(new PageRefreshEvent("refresh"));
            this.this$1.this$0.refresh_view.finishRefresh();
            this.this$1.this$0.refresh(null);
            this.this$1.this$0.game_mode_tv.setText(this.this$1.this$0.getModeName(this.this$1.this$0.currentMode));
            this.this$1.this$0.rope_skip_number.setText("--");
            this.this$1.this$0.rope_skip_time.setText("时间:_\'_\'\'");
            // A status-3 bean is dropped only when the sync produced no records; curRecordCount
            // was set just before the upload began.
            if (this.this$1.this$0.mGetSkipStatusBean != null && this.this$1.this$0.mGetSkipStatusBean.getStatus() == 3 && this.this$1.this$0.curRecordCount == 0) {
                this.this$1.this$0.mGetSkipStatusBean = null;
            }
        });
    }

    @Override
    public void uploading() {
    }
}
