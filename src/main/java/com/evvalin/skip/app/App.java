package com.evvalin.skip.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.evvalin.skip.R;
import com.evvalin.skip.bluetooth.BleService;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.common.UploadVideoService;
import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.pojo.po.MusicBeatBO;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.pojo.po.XIaoJiangBO;
import com.evvalin.skip.ui.young.bean.UserPk;

public class App extends Application {
    /** Request code of the count-down screen; its result code 99 starts the rope session. */
    public static final int COUNT_DOWN = 0x33;
    public static final int COUNT_DOWN_RESULT = 99;
    public static final int DEMONSTRATE_RESULT = 0x44;

    @SuppressLint("StaticFieldLeak")
    private static App instance;
    @SuppressLint("StaticFieldLeak")
    public static Context context1;
    public static SPUtils spUtils;
    public static String token;
    public static UserBO userBO;
    public static UserPk userPk;
    public static MusicBeatBO musicBeatBO;
    public static XIaoJiangBO xIaoJiangBO;

    public Context context;

    public static App getInstance() {
        return instance;
    }

    public static String getStringResource(int resId) {
        return instance.getString(resId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        context1 = this;
        RetrofitHelper.HOST_URL = getString(R.string.host_url);
        SPUtils.init(this);
        // the default preferences file, which PrefUtils reads too: the token is one stored value
        spUtils = SPUtils.getInstance(getPackageName() + "_preferences");
        MyBleSdk.getInstance().init(this);
        MyBleSdk.getInstance().bindService(this, BleService.class);
        UploadVideoService.startService(this);
    }
}
