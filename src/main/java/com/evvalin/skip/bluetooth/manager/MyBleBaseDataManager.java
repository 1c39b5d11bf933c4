package com.evvalin.skip.bluetooth.manager;

import com.clj.fastble.data.BleDevice;
import com.evvalin.skip.bluetooth.BleInfoManager;
import com.evvalin.skip.bluetooth.databean.GetPowerBean;
import com.evvalin.skip.bluetooth.event.DataEvent;
import com.evvalin.skip.bluetooth.utils.NotifyUtils;

import org.greenrobot.eventbus.EventBus;

/*
*  基础数据
* 1.时间设置
* 2.电量查询
* 3.本地时间查询
* 4.跳绳数量查询
*/
public class MyBleBaseDataManager {

    private static final String TAG = "MyBleBaseDataManager";
    private static MyBleBaseDataManager myBleBaseDataManager;

    private MyBleBaseDataManager() {

    }

    public static MyBleBaseDataManager getInstance() {
        if (myBleBaseDataManager == null) {
            myBleBaseDataManager = new MyBleBaseDataManager();
        }
        return myBleBaseDataManager;
    }

    public void parseCharacteristicChanged1(byte[] select_bytes, BleDevice bleDevice) {
        // The checks below read bytes 0 to 3, so shorter frames are dropped silently.
        if (select_bytes.length < 4) {
            return;
        }
        // Frames are routed by the '#' header and the command bytes 2 and 3; byte 1 is not
        // checked. Frames that match no branch are ignored.
        if (select_bytes[0] == (byte) '#' &&
                select_bytes[2] == (byte) 1 &&
                select_bytes[3] == (byte) 1) {
            //设置时间
            NotifyUtils.parseSetTime(select_bytes);
        } else if (select_bytes[0] == (byte) '#' &&
                select_bytes[2] == (byte) 4 &&
                select_bytes[3] == (byte) 3) {
            //查询电量
            GetPowerBean powerBean = NotifyUtils.parsePower(select_bytes);
            // The percent is stored before the event is posted, so subscribers that read
            // BleInfoManager see the new value.
            BleInfoManager.getInstance().setPowerPercent(powerBean.getPercent());
            EventBus.getDefault().post(new DataEvent(powerBean));
        } else if (select_bytes[0] == (byte) '#' &&
                select_bytes[2] == (byte) 4 &&
                select_bytes[3] == (byte) 4) {
            //查询跳绳数量
            NotifyUtils.parseJumpCount(select_bytes);
        } else if (select_bytes[0] == (byte) '#' &&
                select_bytes[2] == (byte) 4 &&
                select_bytes[3] == (byte) 2) {
            //查询本地时间
            NotifyUtils.parseLocalTime(select_bytes);
        }

    }

}
