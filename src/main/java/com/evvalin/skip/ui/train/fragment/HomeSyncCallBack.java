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
class HomeSyncCallBack implements OnBleDataCallBack {
    final NewTranHomeFragment fragment;

    HomeSyncCallBack(NewTranHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransDataFinish(List<SkipUploadBean> dataList) {
        Log.i(fragment.getLogTag(), "onTransDataFinish 结束" + fragment.string);
        Log.e("jfdhhdghvfg", new Gson().toJson(dataList));
        fragment.dialog2 = LoadDialogUtils.createLoadingDialog(fragment.getContext(), "同步至后台...");

        // Message 1 goes to the fragment's handler after a one-second delay.
        Message message = fragment.handler.obtainMessage(1);
        fragment.handler.sendMessageDelayed(message, 1000);
        if (Bendicache.getInstance().getbiaoshi().contains("1")) {
            fragment.mNew_name_zhang.setText(Bendicache.getInstance().getname());
        } else {
            fragment.mNew_qiehuan.setVisibility(View.GONE);
        }
        fragment.refresh_view.setVisibility(View.GONE);
        // The start button is relabelled only if a session was running, but isSkip is cleared
        // either way.
        if (fragment.isSkip) {
            fragment.rope_start.setText("开始");
            fragment.rope_start.setBackgroundResource(R.drawable.kaishi_back);
        }
        fragment.isSkip = false;
        fragment.stopMusic();
        // Set before the upload starts so uploadFinish can check it; a null list counts as zero
        // records.
        fragment.curRecordCount = dataList != null ? dataList.size() : 0;
        new DataUploadManager(fragment.getContext(), new HomeUploadListener(fragment)).uploadData(dataList, true);
    }

    @Override
    public void onSyncDirec(int totalCount, int calSyncCount) {
        Log.e("tongbushuju", totalCount + "====" + calSyncCount);
        // The refresh view or its header may be absent, so progress text is skipped then.
        if ( fragment.refresh_view != null && fragment.refresh_view.getRefreshHeader() != null) {
            RefreshHeader header =  fragment.refresh_view.getRefreshHeader();
            if (header instanceof MyHeaderView) {
                ((MyHeaderView) header).setTitleTextView("正在同步");
            }
        }
    }

    @Override
    public void onSyncPkgData(int sDirecCount, int sDataCount, int nPkgCount, int nCurPkgIdx) {
        Log.e("tongbushuju===", sDirecCount + "====" + sDataCount);
        if ( fragment.refresh_view != null && fragment.refresh_view.getRefreshHeader() != null) {
            RefreshHeader header =  fragment.refresh_view.getRefreshHeader();
            // Integer percentage: nPkgCount 3 and nCurPkgIdx 4 give 300 / 4 = 75. A zero
            // nCurPkgIdx throws ArithmeticException.
            if (header instanceof MyHeaderView) {
                ((MyHeaderView) header).setTitleTextView("数据已同步" + sDirecCount + "/" + sDataCount + " " + (nPkgCount * 100 / nCurPkgIdx) + "%");
                if (Bendicache.getInstance().getbiaoshi().contains("1")) {
                    fragment.mNew_qiehuan.setVisibility(View.VISIBLE);
                    fragment.mNew_name_zhang.setText("数据上传中" + sDirecCount + "/" + sDataCount + " " + (nPkgCount * 100 / nCurPkgIdx) + "%");
                } else {
                    fragment.mNew_qiehuan.setVisibility(View.VISIBLE);
                    fragment.mQiehuan_parents.setVisibility(View.GONE);
                    fragment.mQiehuan_qiehuan.setVisibility(View.GONE);
                    fragment.mNew_name_zhang.setText("数据上传中" + sDirecCount + "/" + sDataCount + " " + (nPkgCount * 100 / nCurPkgIdx) + "%");
                }
                // Equal counts mean every record has arrived. This completion check only runs when
                // the header is a MyHeaderView, so otherwise the syncing flag stays set here.
                if (sDirecCount == sDataCount) {
                    MyBleSyncDataManager.getInstance().setSyncing(false);
                    fragment.refresh_view.finishRefresh();
                }
            }
        }
    }

    @Override
    public void onStartSync() {
    }
}
