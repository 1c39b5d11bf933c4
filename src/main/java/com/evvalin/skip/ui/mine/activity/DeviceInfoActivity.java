/*
 * Shows the connected device's model, firmware version and MAC address, and runs a firmware update
 * over Bluetooth. A tap on the update button checks the connection and compares versions. If the
 * server version is newer, it downloads the firmware zip with OkHttpUtils, opens a progress dialog
 * and hands the file to MyBleSdk.dfu. A Nordic DfuProgressListener, registered in onCreate and
 * unregistered in onDestroy, moves the dialog's progress bar and sets the isDfuing flag. While
 * that flag is set, further taps only reopen the dialog instead of starting a second update.
 */
package com.evvalin.skip.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.clj.fastble.data.BleDevice;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.base.BaseDialog;
import com.evvalin.skip.bluetooth.BleInfoManager;
import com.evvalin.skip.bluetooth.DfuManager;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.bluetooth.utils.VersionUtils;
import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.ui.mine.bean.FirmwareVersionInfo;
import com.evvalin.skip.ui.mine.contract.DeviceInfoContract;
import com.evvalin.skip.ui.mine.presenter.DeviceInfoPresenter;
import com.evvalin.skip.utils.ToastUtil;
import com.evvalin.skip.utils.UpdateUtils;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import okhttp3.Request;
import okhttp3.Response;

public class DeviceInfoActivity extends BaseActivity<DeviceInfoPresenter> implements DeviceInfoContract.View {
    private static final String TAG = "DeviceInfoActivity";
    @BindView(R.id.tv_device_model)
    TextView tvDeviceModel;
    @BindView(R.id.tv_device_version)
    TextView tvDeviceVersion;
    @BindView(R.id.tv_device_mac)
    TextView tvDeviceMac;
    @BindView(R.id.btn_update)
    AppCompatTextView btnUpdate;

    /**
     * Set by the DFU device-connected callback and cleared on completion, abort or error; while it
     * is true, onViewClicked only shows the dialog again.
     */
    private boolean isDfuing;
    private BaseDialog baseDialog;
    private DfuProgressListener dfuProgressListener;
    private ProgressBar progressBar;
    private TextView tv_progress;
    private LinearLayout ll_rocket;
    /**
     * Static, so the folder path is computed once when the class loads; the firmware download is
     * written here as dfu.zip.
     */
    private static final String mSaveFilePath = UpdateUtils.getFolderPath() + "/ZIP";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPduListener();
        // The listener must be built before it is registered, hence initPduListener runs first;
        // onDestroy removes the same instance, otherwise DFU callbacks would keep reaching a
        // destroyed activity.
        DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener);
    }


    @Override
    protected void initEventAndData() {
        goBack();
        setTitleText("设备信息");

        tvDeviceModel.setText("TH-0601");
        // The version shown is BleInfoManager's cached value, and the MAC label keeps its layout
        // text when no device has connected yet.
        tvDeviceVersion.setText(BleInfoManager.getInstance().getFirmwareVersion());
        BleDevice lastConnectDevice = MyBleSdk.getInstance().getLastConnectDevice();
        if (lastConnectDevice != null) {
            tvDeviceMac.setText(lastConnectDevice.getMac());
        }

        // The dialog and its progress views are created here, before any update can start, so the
        // DFU callbacks have views to update.
        createCustomDialogTwo();
        // When started with fromMain set to true, performClick goes through the button's click
        // listener into onViewClicked, running the same checks as a user tap.
        if (getIntent().getBooleanExtra("fromMain", false)) {
            btnUpdate.performClick();
        }
    }

    private void initPduListener() {
        dfuProgressListener = new DfuProgressListener() {
            @Override
            public void onDeviceConnecting(String deviceAddress) {
                Log.i(TAG, "onDeviceConnecting: ");
            }

            @Override
            public void onDeviceConnected(String deviceAddress) {
                Log.i(TAG, "onDeviceConnected: ");
                isDfuing = true;
            }

            @Override
            public void onDfuProcessStarting(String deviceAddress) {
                Log.i(TAG, "onDfuProcessStarting: ");
            }

            @Override
            public void onDfuProcessStarted(String deviceAddress) {
                Log.i(TAG, "onDfuProcessStarted: ");
            }

            @Override
            public void onEnablingDfuMode(String deviceAddress) {
                Log.i(TAG, "onEnablingDfuMode: ");
            }

            @Override
            public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
                Log.i(TAG, "onDeviceConnecting: " + percent);
                // The percent is expected to be 0–100, and setUpdateProgress turns it into both
                // the bar value and the position of the moving label.
                setUpdateProgress(percent);
            }

            @Override
            public void onFirmwareValidating(String deviceAddress) {
                Log.i(TAG, "onFirmwareValidating: ");
            }

            @Override
            public void onDeviceDisconnecting(String deviceAddress) {
                Log.i(TAG, "onDeviceDisconnecting: ");
            }

            @Override
            public void onDeviceDisconnected(String deviceAddress) {
                Log.i(TAG, "onDeviceDisconnected: ");
            }

            @Override
            public void onDfuCompleted(String deviceAddress) {
                Log.i(TAG, "onDfuCompleted: ");
                isDfuing = false;
                ToastUtil.show("升级成功");
                baseDialog.dismiss();
                // On success the server version becomes the recorded device version, so the screen
                // shows the new firmware and later comparisons use it.
                if (BleInfoManager.getInstance().getFirmwareVersionInfo() != null) {
                    BleInfoManager.getInstance().setFirmwareVersion(BleInfoManager.getInstance().getFirmwareVersionInfo().getVersion());
                    tvDeviceVersion.setText(BleInfoManager.getInstance().getFirmwareVersion());
                }
                // The bar is reset so that the next update opens the dialog at 0%.
                setUpdateProgress(0);
                // Asks MyBleSdk to connect to the device again once the update has finished.
                MyBleSdk.getInstance().reconnect();

            }

            @Override
            public void onDfuAborted(String deviceAddress) {
                Log.i(TAG, "onDfuAborted: ");
                // Abort and error get the same cleanup as success, minus the version change: the
                // flag is cleared, the dialog closed and the progress reset.
                isDfuing = false;
                ToastUtil.show("升级失败");
                baseDialog.dismiss();
                setUpdateProgress(0);
            }

            @Override
            public void onError(String deviceAddress, int error, int errorType, String message) {
                Log.i(TAG, "onError: ");
                isDfuing = false;
                ToastUtil.show("升级失败");
                baseDialog.dismiss();
                setUpdateProgress(0);
            }
        };
    }

    @Override
    public void showProgress() {

    }


    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String message) {
        showMsg(message);
    }

    @Override
    public void showError(int messageId) {

    }


    private void createCustomDialogTwo() {
        baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.custom_dialog_update_firmware);
        progressBar = (ProgressBar) baseDialog.findViewById(R.id.progressBar);
        tv_progress = (TextView) baseDialog.findViewById(R.id.tv_progress);
        ll_rocket = (LinearLayout) baseDialog.findViewById(R.id.ll_rocket);
        ImageView bgImageView = (ImageView) (baseDialog.findViewById(R.id.iv_bg));
        RequestOptions options = new RequestOptions().error(R.mipmap.dialog_update_firmware);
        // The background is loaded with 20-pixel rounded corners, and thumbnail(0.3f) first shows
        // a copy at 30% of the size while the full image loads.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(mContext)
                .load(R.mipmap.dialog_update_firmware)
                .apply(requestOptions)
                .thumbnail(0.3f)
                .into(bgImageView);
    }

    /**
     * The null check skips everything when createCustomDialogTwo has not run yet, since all three
     * views come from the dialog.
     */
    private void setUpdateProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            tv_progress.setText(progress + "%");
            int tv_progress_width = tv_progress.getWidth();
            int progressBar_width = progressBar.getWidth();
            RelativeLayout.LayoutParams ll_rocket_params = (RelativeLayout.LayoutParams) ll_rocket.getLayoutParams();
            // The label's right edge follows the filled part of the bar: with a 600 px bar, 60 px
            // text and 50%, the margin is 600*50/100 - 60 = 240. Multiplying before dividing keeps
            // integer precision, so 33% gives 198 rather than 0.
            ll_rocket_params.leftMargin = progressBar_width * progress / 100 - tv_progress_width;
            ll_rocket.setLayoutParams(ll_rocket_params);
        }
    }


    @SingleClick
    @OnClick(R.id.btn_update)
    public void onViewClicked() {
        // While an update is running, a tap only brings the progress dialog back and starts
        // nothing new.
        if (isDfuing) {
            baseDialog.show();
            return;
        }
        if (!MyBleSdk.getInstance().isReady()) {
            ToastUtil.show("设备未连接");
            return;
        }
        final FirmwareVersionInfo firmwareVersionInfo = BleInfoManager.getInstance().getFirmwareVersionInfo();
        if (firmwareVersionInfo == null) {
            ToastUtil.show("没有新的固件版本");
            return;
        }
        // Both the server version and the device version must be non-blank, or no comparison is
        // made and the toast says there is no new firmware.
        if (StringUtils.isTrimEmpty(firmwareVersionInfo.getVersion()) ||
                StringUtils.isTrimEmpty(BleInfoManager.getInstance().getFirmwareVersion())) {
            ToastUtil.show("没有新的固件版本");
            return;
        }
        // Only a positive result, meaning the server version ranks above the device version, leads
        // to a download; equal or lower versions get the no-new-firmware toast.
        if (VersionUtils.versionCompare(firmwareVersionInfo.getVersion(), BleInfoManager.getInstance().getFirmwareVersion()) > 0) {
            //可以升级
            if (!StringUtils.isTrimEmpty(firmwareVersionInfo.getUrl())) {
                // Makes sure the target folder exists before FileCallback writes dfu.zip into it.
                FileUtils.createOrExistsDir(mSaveFilePath);
                Log.e("jshgcffv", firmwareVersionInfo.getUrl() + "-------------" + mSaveFilePath);
                OkHttpUtils.get(firmwareVersionInfo.getUrl())
                        .execute(new FileCallback(mSaveFilePath, "dfu.zip") {
                            @Override
                            public void onResponse(boolean isFromCache, File downloadFile, Request request, @Nullable Response response) {
                                // The dialog opens only after the download has finished, and the
                                // downloaded file's absolute path is what the update uses.
                                baseDialog.show();
                                String dfuPath = "" + downloadFile.getAbsolutePath();
                                Log.e("path==", dfuPath + "-----");
                                // This listener only reports failures to start the update from
                                // DfuManager; progress and the final result arrive through
                                // dfuProgressListener.
                                MyBleSdk.getInstance().dfu(dfuPath, new DfuManager.OnDfuResultErrorListener() {
                                    @Override
                                    public void onError() {
                                        ToastUtil.show("升级失败");
                                        baseDialog.dismiss();
                                    }
                                });
                            }
                        });
            } else {
                ToastUtil.show("固件文件不存在");
            }
        } else {
            //不能升级
            ToastUtil.show("没有新的固件版本");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets a new RetrofitHelper for its network calls.
        mPresenter = new DeviceInfoPresenter(new RetrofitHelper());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_info;
    }

    @Override
    protected String getLogTag() {
        return TAG + " %s";
    }
}
