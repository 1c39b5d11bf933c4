/*
 * Screen that gets Bluetooth turned on, scans for nearby devices, lists those whose name contains
 * SH09 and connects or disconnects the one tapped in the list through a Movement object. A
 * BroadcastReceiver feeds discovery results into arrayList and restarts the scan each time
 * discovery finishes. SDKCallBack events from Movement complete a connection, move the remembered
 * device back into the list on status 2 and store readings in Bendicache. Two panels are swapped
 * depending on whether the adapter is enabled. initEventAndData runs init before creating
 * movement, then reconnects to an address saved in Bendicache.
 */
package com.evvalin.skip.ui.heavy;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import org.json.JSONObject;

/**
 * ========================================================================================
 * <p>
 * des:蓝牙界面
 * <p>
 * ========================================================================================
 */
public class BluetoothActivity extends BaseActivity<SaveshebeiPresenter> implements ShebeiContract.View {
    private static final String TAG = "MainActivity";
    private ImageView mBluth_back;
    private RecyclerView recyclerView;
    /**
     * Devices displayed by bluthAdapter; filled from discovery broadcasts and cleared when each
     * scan finishes.
     */
    private ArrayList<Bluthbean> arrayList = new ArrayList<>();

    /**
     * mBluth_lin1 is shown while Bluetooth is off, mBluth_lin2 while it is on.
     */
    private LinearLayout mBluth_lin1, mBluth_lin2;
    private BluthAdapter bluthAdapter;
    private BluetoothReceive mBluetoothReceive;
    /**
     * Created in initEventAndData after init; used to connect, disconnect and open the descriptor.
     */
    private Movement movement;
    /**
     * Address of the row last tapped to connect; onDescriptorWrite saves it and sends it to the
     * presenter once the link is ready.
     */
    private String mac = "";
    private BluetoothAdapter mAdapter;
    private int checkedid;

    /**
     * Binds views and row clicks and registers the receiver for device-found and
     * discovery-finished broadcasts. It shows the list panel and scans only if Bluetooth is
     * already on; otherwise openBle has launched the enable prompt and onActivityResult continues
     * from there.
     */
    public void init() {

        mBluth_back = (ImageView) findViewById(R.id.mBluth_back);
        mBluth_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBluth_lin1 = (LinearLayout) findViewById(R.id.mBluth_lin1);
        mBluth_lin2 = (LinearLayout) findViewById(R.id.mBluth_lin2);
        recyclerView = (RecyclerView) findViewById(R.id.mBluth_recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        bluthAdapter = new BluthAdapter(arrayList);
        bluthAdapter.setOnClickItemBluth(new BluthAdapter.OnClickItemBluth() {
            @Override
            public void OnClickItemBluth(int position, TextView view) {
                // A label containing 已 marks the connected row: tapping it writes the text "null"
                // as the saved value, empties yilianjie and disconnects. Any other row records its
                // MAC and position and starts a connection that completes in callBack.
                if ((view.getText().toString()).contains("已")) {
                    Bendicache.getInstance().setshouhuan("null");
                    yilianjie.clear();
                    // A NoConnectException from disconnectDevice is only printed, so the list
                    // refresh below still runs.
                    try {
                        movement.disconnectDevice(true);
                    } catch (NoConnectException e) {
                        e.printStackTrace();
                    }
                    bluthAdapter.notifyDataSetChanged();
                } else {
                    mac = arrayList.get(position).getMac();
                    checkedid = position;
                    movement.connect(mac);
                }
            }
        });
        recyclerView.setAdapter(bluthAdapter);
        mBluetoothReceive = new BluetoothReceive();
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mBluetoothReceive, intentFilter);
        IntentFilter discoveryDevices = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(mBluetoothReceive, discoveryDevices);
        // search uses this default adapter; openBle looks up its own adapter through
        // BluetoothManager.
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (openBle()) {
            mBluth_lin1.setVisibility(View.GONE);
            mBluth_lin2.setVisibility(View.VISIBLE);
            search();
        } else {
            mBluth_lin1.setVisibility(View.VISIBLE);
            mBluth_lin2.setVisibility(View.GONE);

        }

    }

    /**
     * Enables the adapter if needed and then starts discovery. An ongoing scan is cancelled and
     * restarted at once; otherwise the calling thread waits 1000 ms before starting. Does nothing
     * when there is no adapter.
     */
    private void search() {
        if (mAdapter != null) {
            if (!mAdapter.isEnabled()) {
                mAdapter.enable();
            }
            if (mAdapter.isDiscovering()) {
                Log.d("MainActivity", "btnScanBlue: 1");
                mAdapter.cancelDiscovery();
                mAdapter.startDiscovery();
            } else {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mAdapter.startDiscovery();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private boolean openBle() {
        BluetoothAdapter mAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (!mAdapter.isEnabled()) {

            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, 0);
            return false;
        } else {
            return true;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the prompt from openBle; only an accepted prompt switches to the
        // list panel and starts scanning.
        if ((requestCode == 0) && (resultCode == RESULT_OK)) {
            mBluth_lin1.setVisibility(View.GONE);
            mBluth_lin2.setVisibility(View.VISIBLE);
            search();
        }
    }

    /**
     * Handles discovery broadcasts only while openBle reports Bluetooth on; otherwise it shows the
     * off panel.
     */
    private class BluetoothReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (openBle()) {
                if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Appending "" turns a null device name into the text "null", so the contains
                    // check below cannot throw.
                    String deviceName = device.getName() + "";
                    Bluthbean bluthbean = new Bluthbean();
                    bluthbean.setMac(device.getAddress());
                    // Each listed entry gets the fixed name SH09HT rather than the device's own
                    // name.
                    bluthbean.setName("SH09HT");
                    bluthbean.setCheck(false);
                    // Duplicate check: the address is searched for in the JSON text of the whole
                    // list, so a device already listed is ignored.
                    if (!(new Gson().toJson(arrayList).contains(device.getAddress()))) {
                        // A saved value longer than 6 characters counts as a remembered device,
                        // and its entry is rebuilt from getmac each time a new address is seen.
                        if ((Bendicache.getInstance().getshouhuan()).length() > 6) {
                            yilianjie.clear();
                            Bluthbean bluthbean2 = new Bluthbean();
                            bluthbean2.setMac(Bendicache.getInstance().getmac());
                            bluthbean2.setCheck(true);
                            bluthbean2.setName("SH09HT");
                            yilianjie.add(bluthbean2);
                        }
                        // Only names containing SH09 are listed. The remembered entry is then
                        // appended if its MAC is not yet in the text, e.g. found A with remembered
                        // B gives [A, B].
                        if (deviceName.contains("SH09")) {
                            arrayList.add(bluthbean);
                            String strgson = new Gson().toJson(arrayList);
                            if ((yilianjie.size()) > 0) {
                                for (int x = 0; x < yilianjie.size(); x++) {
                                    if (!(strgson.contains((yilianjie.get(x).getMac())))) {
                                        arrayList.add(yilianjie.get(x));
                                    }
                                }
                            }
                            bluthAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                    // Each finished scan empties the list and starts a new one, so the list is
                    // rebuilt on every discovery cycle.
                    arrayList.clear();
                    bluthAdapter.notifyDataSetChanged();
                    search();
                }
            } else {
                mBluth_lin1.setVisibility(View.VISIBLE);
                mBluth_lin2.setVisibility(View.GONE);
            }

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing EXTRA_STATE gives 0, which matches none of the cases below.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                    case BluetoothAdapter.STATE_ON:
                        mBluth_lin1.setVisibility(View.GONE);
                        mBluth_lin2.setVisibility(View.VISIBLE);
                        search();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.e("TAG", "STATE_TURNING_OFF");
                        mBluth_lin1.setVisibility(View.VISIBLE);
                        mBluth_lin2.setVisibility(View.GONE);
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        mBluth_lin1.setVisibility(View.VISIBLE);
                        mBluth_lin2.setVisibility(View.GONE);
                        Log.e("TAG", "STATE_OFF");
                        break;
                }
            }
        }
    }

    /**
     * Movement reports through this object; handlers that touch views or the list post their work
     * with runOnUiThread.
     */
    private SDKCallBack callBack = new SDKCallBack() {
        @Override
        public void onConnectionStateChange(int status) {

            // A successful connection only triggers openDescriptor; the link is reported as ready
            // in onDescriptorWrite.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                movement.openDescriptor();
                Log.e("MainActivity", "连接success");
            } else if (status == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int x = 0; x < yilianjie.size(); x++) {
                            arrayList.add(yilianjie.get(x));
                        }
                        yilianjie.clear();
                        Bendicache.getInstance().setshouhuan("null");
                        bluthAdapter.notifyDataSetChanged();
                    }
                });
                Log.e("MainActivity", "断开连接");
            } else if (status == 1) {
                Log.e("MainActivity", "连接失败");
            }
        }

        @Override
        public void onDescriptorWrite(int status) {
            // Once the descriptor write succeeds, the tapped MAC is saved in Bendicache and sent
            // to the presenter with the fixed arguments 0, SH09HT and 1.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bendicache.getInstance().setshouhuan(mac);
                        Toast.makeText(BluetoothActivity.this, "连接成功", Toast.LENGTH_LONG).show();
                        mPresenter.getshebei(0, "SH09HT", mac, 1);
                    }
                });
            }
        }

        @Override
        public void onSDKDeviceResponse(final JSONObject value, final int type) {
            Log.e(TAG, "type:" + type + "   data:" + value.toString());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each known type is parsed into its bean and one field is stored in
                    // Bendicache; any other type is ignored.
                    Gson gson = new Gson();
                    // response types: 143 temperature, 122 battery, 138 heart rate
                    if (type == 143) {
                        Temperaturebean temperaturebean = gson.fromJson(value.toString(), Temperaturebean.class);
                        Bendicache.getInstance().settiwen(temperaturebean.getTemperature());
                    } else if (type == 122) {
                        Batterbean batterbean = gson.fromJson(value.toString(), Batterbean.class);
                        Bendicache.getInstance().setdianliang(batterbean.getResult());
                    } else if (type == 138) {
                        Heartbean heartbean = gson.fromJson(value.toString(), Heartbean.class);
                        Bendicache.getInstance().setxinlv(heartbean.getHeart());
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        // The receiver registered in init is removed here; a disconnect failure is only printed so
        // super.onDestroy still runs.
        unregisterReceiver(mBluetoothReceive);
        try {
            movement.disconnectDevice(true);
        } catch (NoConnectException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SaveshebeiPresenter();
    }


    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        App.context1 = this;
        // init runs before movement is created; the click handler uses movement only later, when a
        // row is tapped.
        init();

        movement = new Movement(getApplicationContext(), callBack);
        // A saved value containing a colon is treated as an address and reconnected; the "null"
        // text written on disconnect has no colon, so it is skipped. Both branches show the saved
        // value in a toast.
        if ((Bendicache.getInstance().getshouhuan()).contains(":")) {
            ToastUtil.shortShow(Bendicache.getInstance().getshouhuan() + "===");
            movement.connect(Bendicache.getInstance().getshouhuan());
        } else {
            ToastUtil.shortShow("" + Bendicache.getInstance().getshouhuan());
        }
    }

    /**
     * Progress and error callbacks from the presenter are ignored on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showError(int code) {

    }

    /**
     * The presenter's save result is not used.
     */
    @Override
    public void save(String resultBean) {

    }

    /**
     * Holds at most one checked entry for the device remembered in Bendicache. Discovery appends
     * it to arrayList when its address is missing there, and a status 2 connection change moves it
     * into arrayList and empties it.
     */
    private ArrayList<Bluthbean> yilianjie = new ArrayList<>();
}
