package com.evvalin.skip.bluetooth.manager;

import com.clj.fastble.data.BleDevice;
import com.evvalin.skip.bluetooth.BleInfoManager;
import com.evvalin.skip.bluetooth.callback.OnBleSkipDataCallBack;
import com.evvalin.skip.bluetooth.databean.GetSkipStatusBean;
import com.evvalin.skip.bluetooth.event.DataEvent;
import com.evvalin.skip.bluetooth.utils.NotifyUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @包名：com.evvalin.skip.bluetooth.manager
 * @描述：与跳绳相关的数据
 */
public class MyBleSkipDataManager {

    private static final String TAG = "MyBleSkipDataManager";
    private static MyBleSkipDataManager myBleSkipDataManager;
    private OnBleSkipDataCallBack onBleSkipDataCallBack;

    private MyBleSkipDataManager() {

    }

    public static MyBleSkipDataManager getInstance() {
        if (myBleSkipDataManager == null) {
            myBleSkipDataManager = new MyBleSkipDataManager();
        }
        return myBleSkipDataManager;
    }

    public void parseCharacteristicChanged1(byte[] select_bytes, BleDevice bleDevice) {

        // Bytes 0 to 3 are read below, so frames shorter than 4 bytes are ignored.
        if (select_bytes.length < 4) {
            return;
        }
        // Start and end frames must also have byte 1 equal to 3. Status frames only check bytes 0,
        // 2 and 3.
        if (select_bytes[0] == (byte) '#' &&
                select_bytes[1] == (byte) 3 &&
                select_bytes[2] == (byte) 4 &&
                select_bytes[3] == (byte) 48) {
            NotifyUtils.StartSkipBean startSkipBean = NotifyUtils.parseStartSkip(select_bytes);
            // Only tag 0 starts training; any other tag ends it.
            if (startSkipBean.getTag() == 0) {
                if (onBleSkipDataCallBack != null) {
                    onBleSkipDataCallBack.onStartTraining();
                }
            } else {
                if (onBleSkipDataCallBack != null) {
                    onBleSkipDataCallBack.onEndTraining();
                }
            }
        } else if (select_bytes[0] == (byte) '#' &&
                select_bytes[1] == (byte) 3 &&
                select_bytes[2] == (byte) 4 &&
                select_bytes[3] == (byte) 49) {
            NotifyUtils.parseEndSkip(select_bytes);
            // The end callback fires whatever parseEndSkip finds.
            if (onBleSkipDataCallBack != null) {
                onBleSkipDataCallBack.onEndTraining();
            }
        } else if (select_bytes[0] == (byte) '#' &&
                select_bytes[2] == (byte) 16 &&
                select_bytes[3] == (byte) 5) {
            //跳绳状态上报
            GetSkipStatusBean skipStatusBean = NotifyUtils.parseSkipStatus(select_bytes);
            // A null bean leaves the count unchanged and posts nothing.
            if (null != skipStatusBean) {
                if (skipStatusBean.getStatus() == 3) {
                    //状态为3时本次跳绳数量记为0
                    BleInfoManager.getInstance().setCurCircle(0);
                } else {
                    BleInfoManager.getInstance().setCurCircle(skipStatusBean.getCount());
                }
                // The count is stored before posting, so subscribers read the updated value.
                EventBus.getDefault().post(new DataEvent(skipStatusBean));
            }
        }

    }

    /**
     * Only one callback is held, so a new one replaces the old. Null turns off training callbacks.
     */
    public void setOnBleSkipDataCallBack(OnBleSkipDataCallBack onBleSkipDataCallBack) {
        this.onBleSkipDataCallBack = onBleSkipDataCallBack;
    }
}
