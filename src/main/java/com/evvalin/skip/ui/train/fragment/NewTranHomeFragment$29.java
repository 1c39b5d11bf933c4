package com.evvalin.skip.ui.train.fragment;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.evvalin.skip.R;
import com.evvalin.skip.bluetooth.DataUploadManager;
import com.evvalin.skip.bluetooth.callback.OnBleDataCallBack;
import com.evvalin.skip.bluetooth.manager.MyBleSyncDataManager;
import com.evvalin.skip.model.SkipUploadBean;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.LoadDialogUtils;
import com.evvalin.skip.widget.MyHeaderView;

import java.util.List;

/**
 * Drives the pull-to-refresh header text and the name label with Bluetooth sync progress, then
 * hands the synced records to the uploader.
 */
class NewTranHomeFragment$29 implements OnBleDataCallBack {
    final NewTranHomeFragment this$0;

    NewTranHomeFragment$29(NewTranHomeFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onTransDataFinish(List<SkipUploadBean> dataList) {
        Log.i(this.this$0.getLogTag(), "onTransDataFinish 结束" + this.this$0.string);
        Log.e("jfdhhdghvfg", new Gson().toJson(dataList));
        this.this$0.dialog2 = LoadDialogUtils.createLoadingDialog(this.this$0.getContext(), "同步至后台...");

        // Message 1 goes to the fragment's handler after a one-second delay.
        Message message = this.this$0.handler.obtainMessage(1);
        this.this$0.handler.sendMessageDelayed(message, 1000);
        if (Bendicache.getInstance().getbiaoshi().contains("1")) {
            this.this$0.mNew_name_zhang.setText(Bendicache.getInstance().getname());
        } else {
            this.this$0.mNew_qiehuan.setVisibility(View.GONE);
        }
        this.this$0.refresh_view.setVisibility(View.GONE);
        // The start button is relabelled only if a session was running, but isSkip is cleared
        // either way.
        if (this.this$0.isSkip) {
            this.this$0.rope_start.setText("开始");
            this.this$0.rope_start.setBackgroundResource(R.drawable.kaishi_back);
        }
        this.this$0.isSkip = false;
        this.this$0.stopMusic();
        // Set before the upload starts so uploadFinish can check it; a null list counts as zero
        // records.
        this.this$0.curRecordCount = dataList != null ? dataList.size() : 0;
        new DataUploadManager(this.this$0.getContext(), new NewTranHomeFragment$29$1(this)).uploadData(dataList, true);
    }

    @Override
    public void onSyncDirec(int totalCount, int calSyncCount) {
        Log.e("tongbushuju", totalCount + "====" + calSyncCount);
        // The refresh view or its header may be absent, so progress text is skipped then.
        if ( this.this$0.refresh_view != null && this.this$0.refresh_view.getRefreshHeader() != null) {
            RefreshHeader header =  this.this$0.refresh_view.getRefreshHeader();
            if (header instanceof MyHeaderView) {
                ((MyHeaderView) header).setTitleTextView("正在同步");
            }
        }
    }

    @Override
    public void onSyncPkgData(int sDirecCount, int sDataCount, int nPkgCount, int nCurPkgIdx) {
        Log.e("tongbushuju===", sDirecCount + "====" + sDataCount);
        if ( this.this$0.refresh_view != null && this.this$0.refresh_view.getRefreshHeader() != null) {
            RefreshHeader header =  this.this$0.refresh_view.getRefreshHeader();
            // Integer percentage: nPkgCount 3 and nCurPkgIdx 4 give 300 / 4 = 75. A zero
            // nCurPkgIdx throws ArithmeticException.
            if (header instanceof MyHeaderView) {
                ((MyHeaderView) header).setTitleTextView("数据已同步" + sDirecCount + "/" + sDataCount + " " + (nPkgCount * 100 / nCurPkgIdx) + "%");
                if (Bendicache.getInstance().getbiaoshi().contains("1")) {
                    this.this$0.mNew_qiehuan.setVisibility(View.VISIBLE);
                    this.this$0.mNew_name_zhang.setText("数据上传中" + sDirecCount + "/" + sDataCount + " " + (nPkgCount * 100 / nCurPkgIdx) + "%");
                } else {
                    this.this$0.mNew_qiehuan.setVisibility(View.VISIBLE);
                    this.this$0.mQiehuan_parents.setVisibility(View.GONE);
                    this.this$0.mQiehuan_qiehuan.setVisibility(View.GONE);
                    this.this$0.mNew_name_zhang.setText("数据上传中" + sDirecCount + "/" + sDataCount + " " + (nPkgCount * 100 / nCurPkgIdx) + "%");
                }
                // Equal counts mean every record has arrived. This completion check only runs when
                // the header is a MyHeaderView, so otherwise the syncing flag stays set here.
                if (sDirecCount == sDataCount) {
                    MyBleSyncDataManager.getInstance().setSyncing(false);
                    this.this$0.refresh_view.finishRefresh();
                }
            }
        }
    }

    @Override
    public void onStartSync() {
    }
}
