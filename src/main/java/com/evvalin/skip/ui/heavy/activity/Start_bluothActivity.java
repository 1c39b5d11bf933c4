/*
 * Lets the user connect a BLE wristband from a list, then polls it once a second for battery,
 * heart rate and temperature and caches the readings in Bendicache. Movement sends commands to the
 * band and reports back through callBack. A successful connection opens the descriptor, and only
 * when that write succeeds is the band marked bound, stored and reported to the presenter. Row
 * clicks connect or disconnect, and the start button starts polling and opens WarmActivity only
 * when the cached bound flag contains "1". The fields mac, checkposition and arrayList are shared
 * by the click handler and the SDK callbacks.
 */
package com.evvalin.skip.ui.heavy.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gzgamut.demo.helper.NoConnectException;
import com.gzgamut.demo.model.Movement;
import com.gzgamut.demo.model.SDKCallBack;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.heavy.adapter.BluthAdapter;
import com.evvalin.skip.ui.heavy.bean.Batterbean;
import com.evvalin.skip.ui.heavy.bean.Bluthbean;
import com.evvalin.skip.ui.heavy.bean.Heartbean;
import com.evvalin.skip.ui.heavy.bean.Temperaturebean;
import com.evvalin.skip.ui.heavy.contract.ShebeiContract;
import com.evvalin.skip.ui.heavy.precenter.SaveshebeiPresenter;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;

import org.json.JSONObject;

/**
 * 设备
 */

public class Start_bluothActivity extends BaseActivity<SaveshebeiPresenter> implements ShebeiContract.View {
    /**
     * Filled by Start_bluothActivity_ViewBinding. mBluth_lin1 is the panel shown while Bluetooth
     * is off and mBluth_lin2 the device list shown while it is on; the code always shows exactly
     * one of the two.
     */
    @BindView(R.id.mBluth_back)
    ImageView mBluth_back;
    @BindView(R.id.mBluth_lin1)
    LinearLayout mBluth_lin1;
    @BindView(R.id.mBluth_open)
    TextView mBluth_open;
    @BindView(R.id.mBluth_lin2)
    LinearLayout mBluth_lin2;
    @BindView(R.id.mBluth_recy)
    RecyclerView mBluth_recy;
    private BluthAdapter bluthAdapter;
    public Dialog dialog;

    private BluetoothLeScannerCompat scanner;
    private final String TAG = "jiance";
    /**
     * Backs bluthAdapter and is indexed by checkposition in both callbacks, so that index must
     * still be in range when a callback arrives.
     */
    private ArrayList<Bluthbean> arrayList = new ArrayList<>();

    @BindView(R.id.mBluth_kaishi)
    TextView mBluth_kaishi;

    /**
     * Status codes follow the inline comments: 0 connected, 1 failed, 2 disconnected. Changes to
     * the list, the adapter or a Toast are posted with runOnUiThread before they touch views.
     */
    private SDKCallBack callBack = new SDKCallBack() {
        @Override
        public void onConnectionStateChange(int status) {
            if (status == 0) {        //连接成功   开启指令监听
                // Only opens the descriptor; the band counts as bound later, in onDescriptorWrite,
                // after this write reports status 0.
                movement.openDescriptor();
                Log.e("jiance", "连接success");
            } else if (status == 2) {    //成功断开连接
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty cached band and the literal string "null" in mac together mean
                        // no band, which matches what initEventAndData restores on the next
                        // launch.
                        Bendicache.getInstance().setshouhuan("");
                        mac = "null";
                        arrayList.get(checkposition).setCheck(false);
                        bluthAdapter.notifyDataSetChanged();
                    }
                });
                Log.e("jiance", "断开连接");
            } else if (status == 1) {    //连接失败
                Log.e("jiance", "连接失败");
            }
        }

        @Override
        public void onDescriptorWrite(int status) {
            if (status == 0) {        //打开指令监听成功后才能接收手环返回的信息
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The "1" stored here is the flag the start button checks before it starts
                        // polling.
                        Bendicache.getInstance().setbangding("1");
                        Bendicache.getInstance().setshouhuan(mac);
                        Toast.makeText(Start_bluothActivity.this, "连接成功", Toast.LENGTH_LONG).show();
                        mPresenter.getshebei(0, "SH09HT", mac, 1);
                        // Picks the row whose MAC contains mac. If several match, the last one
                        // wins; if none match, checkposition keeps the position saved by the row
                        // click.
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (arrayList.get(i).getMac().contains(mac)) {
                                checkposition = i;
                            }
                        }
                        arrayList.get(checkposition).setCheck(true);
                        bluthAdapter.notifyDataSetChanged();
                    }
                });

            }
        }

        @Override
        public void onSDKDeviceResponse(JSONObject jsonResult, int messageType) {
            //所有的手环返回数据都会在这里回调
            Log.e(TAG, "type:" + messageType + "   data:" + jsonResult.toString());
            // Parsing and caching run on the UI thread; each message type is parsed with Gson from
            // the JSON text, and types other than the three below are only logged.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new Gson();
                    // For example, a message of type 122 becomes a Batterbean, and its result is
                    // cached as the battery level.
                    if (messageType == 122) {
                        Batterbean batterbean = gson.fromJson(jsonResult.toString(), Batterbean.class);
                        Bendicache.getInstance().setdianliang(batterbean.getResult());
                    } else if (messageType == 138) {
                        Heartbean heartbean = gson.fromJson(jsonResult.toString(), Heartbean.class);
                        Bendicache.getInstance().setxinlv(heartbean.getHeart());
                    } else if (messageType == 143) {
                        Temperaturebean temperaturebean = gson.fromJson(jsonResult.toString(), Temperaturebean.class);
                        Bendicache.getInstance().settiwen(temperaturebean.getTemperature());
                    }
                }
            });
        }
    };


    /**
     * stringList holds name-and-address text and serves as a seen-set; blueToothList holds the
     * fuller text, with RSSI and UUIDs, only for devices that report a name.
     */
    private List<String> blueToothList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                //发现设备
                case BluetoothDevice.ACTION_FOUND:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    String mac = device.getAddress().replace(":", "");//去掉冒号
                    StringBuilder builder = new StringBuilder();
                    builder.append("设备名称" + ":" + device.getName() + "\n");
                    builder.append("mac地址" + ":" + device.getAddress() + "\n");
                    // The dedupe key is taken before RSSI is appended, so a device seen again with
                    // a different signal strength is still skipped.
                    if (stringList.indexOf(builder.toString()) == -1) {
                        stringList.add(builder.toString());
                        if (device.getName() != null) {
                            // 此处为得到设备信息rssi
                            int rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
                            builder.append("rssi:" + rssi + "\n");
                            builder.append("Uuid:" + device.getUuids());
                            blueToothList.add(builder.toString());
                        }
                    }
                    Log.d("searchDevices", "onReceive str: " + blueToothList.toString());
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing state extra reads as 0 and falls through to default.
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        case BluetoothAdapter.STATE_OFF:
                            Log.e("TAG", "STATE_OFF");
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Log.e("TAG", "TURNING_ON");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            // When Bluetooth starts turning off, the view switches back to the
                            // open-Bluetooth panel.
                            Log.e("TAG", "STATE_TURNING_OFF");
                            mBluth_lin1.setVisibility(View.VISIBLE);
                            mBluth_lin2.setVisibility(View.GONE);
                            break;

                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Row index of the band being connected or bound. The row click sets it, and onDescriptorWrite
     * may correct it.
     */
    private int checkposition;

    private ScanCallback scanCallback;
    /**
     * 99999 * 1000 is 99,999,000 ms, about 27.8 hours, so polling runs until cancel() in
     * onDestroy. The product is computed in int and still fits.
     */
    private long TOTAL_TIME = 99999 * 1000;//总的时间,毫秒
    private long ONECE_TIME = 1 * 1000;//每隔1秒读取一次手环数据
    private CountDownTimer countDownTimer = new CountDownTimer(TOTAL_TIME, ONECE_TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick only sends requests; the answers come back asynchronously through
            // onSDKDeviceResponse. A NoConnectException is printed and the timer keeps ticking.
            try {
                movement.getBattery();
                movement.writeHeart((byte) 2);
                movement.getTemperatureDataValue();
            } catch (NoConnectException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {

        }
    };
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void initPresenter() {
        mPresenter = new SaveshebeiPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_bluoth;
    }

    @BindView(R.id.mBluth_dianliang)
    TextView mBluth_dianliang;
    @BindView(R.id.mBluth_xinlv)
    TextView mBluth_xinlv;
    @BindView(R.id.mBluth_tiwen)
    TextView mBluth_tiwen;

    private Movement movement;
    private String mac;
    @BindView(R.id.timer)
    Chronometer timer;

    @Override
    protected void initEventAndData() {
        App.context1 = this;
        scanner = BluetoothLeScannerCompat.getScanner();
        // Cleared before the adapter is built, so the list always starts empty on each creation.
        arrayList.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBluth_recy.setLayoutManager(linearLayoutManager);
        bluthAdapter = new BluthAdapter(arrayList);
        mBluth_recy.setAdapter(bluthAdapter);
        bluthAdapter.notifyDataSetChanged();

        // A cached band id longer than 8 characters is reused; an empty value, as stored on
        // disconnect, yields the "null" marker instead.
        if(Bendicache.getInstance().getshouhuan().length()>8){
            mac = Bendicache.getInstance().getshouhuan();
        }else {
            mac = "null";
        }

        // Every connection, descriptor and data event from this Movement is routed to callBack.
        movement = new Movement(getApplicationContext(), callBack);

        bluthAdapter.setOnClickItemBluth(new BluthAdapter.OnClickItemBluth() {
            @Override
            @SneakyThrows
            public void OnClickItemBluth(int position, TextView kaishi) {

                // A row's state is judged by its button text. A row showing 已绑定 disconnects and
                // resets the cached bound flag to "0" and the readings to 0 or empty; any other
                // row starts a connection.
                if (kaishi.getText().toString().contains("已绑定")) {
                    movement.disconnectDevice(true);
                    arrayList.get(position).setCheck(false);
                    bluthAdapter.notifyDataSetChanged();
                    ToastUtil.shortShow("已断开连接");
                    Bendicache.getInstance().setbangding("0");
                    Bendicache.getInstance().setxinlv(0);
                    Bendicache.getInstance().setdianliang(0);
                    Bendicache.getInstance().settiwen("");
                    Bendicache.getInstance().setshouhuan("");
                    mac = "null";
                } else {
                    // Position and mac are saved before connect, because the connection callbacks
                    // read them.
                    checkposition = position;
                    mac = arrayList.get(position).getMac();
                    movement.connect(mac);
                }

            }
        });

        // openBle both reports the state and, when Bluetooth is off, starts the system enable
        // request, whose result arrives in onActivityResult with code 0.
        if (openBle()) {
            mBluth_lin1.setVisibility(View.GONE);
            mBluth_lin2.setVisibility(View.VISIBLE);
        } else {
            mBluth_lin1.setVisibility(View.VISIBLE);
            mBluth_lin2.setVisibility(View.GONE);
        }
        mBluth_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each call may open its own system screen, and their return values are ignored
                // here. Only the Bluetooth request, code 0, is acted on when it returns.
                requestPermission();
                checkGPS();
                openBle();
            }
        });
        mBluth_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The filter from makeFilter registers state changes only; the matching unregister is in
        // onDestroy.
        mContext.registerReceiver(mReceiver, makeFilter());

        mBluth_kaishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Bendicache.getInstance().getbangding().contains("1")) {
                    // The timer belongs to this activity, so it keeps polling while WarmActivity
                    // is shown and stops only in onDestroy.
                    countDownTimer.start();
                    Intent intent = new Intent(Start_bluothActivity.this, WarmActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.shortShow("当前没有连接手环");
                }

            }
        });


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private boolean openBle() {
        BluetoothAdapter bluetoothAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE))
                .getAdapter();
        // 蓝牙未开启
        if (!bluetoothAdapter.isEnabled()) {
            // Request code 0 is the one onActivityResult checks.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 0);
            return false;
        }
        return true;
    }

    private boolean requestPermission() {
        // Below Android M no runtime grant is needed, so this returns true; otherwise it asks with
        // request code 1 and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, android.Manifest
                .permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) { //无定位权限
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
        return true;
    }

    private boolean checkGPS() {
        LocationManager locationManager = (LocationManager) super.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager counts as GPS on; otherwise the location settings screen opens
        // with request code 2.
        if (locationManager != null && !locationManager.isProviderEnabled("gps")) { //GPS没打开
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 2);
            return false;
        }
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted request is followed up; Bluetooth state is then queried again.
        if (requestCode == 0 && resultCode == RESULT_OK && openBle()) {
            mBluth_lin1.setVisibility(View.GONE);
            mBluth_lin2.setVisibility(View.VISIBLE);
        }
    }

    //定制广播IntentFilter
    private IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /**
     * These view callbacks are empty, so presenter progress, errors and save results show nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(int errorMsg) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    public void save(String result) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling stops first, so that no later tick sends commands once the band is disconnected
        // below.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        mContext.unregisterReceiver(mReceiver);
        try {
            // Disconnecting when no band is connected throws NoConnectException, which is caught
            // so teardown still completes.
            movement.disconnectDevice(true);
        } catch (NoConnectException e) {
            e.printStackTrace();
        }
    }


}
