package com.evvalin.skip.bluetooth.manager;

import android.util.Log;

import com.algorithm.skipevaluation.dto.SkipUnitData;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.evvalin.skip.bluetooth.callback.OnBleTrainingDataCallBack;
import com.evvalin.skip.bluetooth.databean.GetCourseStageBean;
import com.evvalin.skip.bluetooth.databean.GetPkgDataBean;
import com.evvalin.skip.bluetooth.databean.GetTrainStartBean;
import com.evvalin.skip.bluetooth.event.DataEvent;
import com.evvalin.skip.bluetooth.utils.NotifyUtils;
import com.evvalin.skip.bluetooth.utils.WriteUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyBleTrainingDataManager {

    private static final String TAG = "MyBleTrainingDataManager";
    private static MyBleTrainingDataManager myBleTrainingDataManager;
    private OnBleTrainingDataCallBack onBleTrainingDataCallBack;
    private List<SkipUnitData> skipUnitDataList = new ArrayList<>();
    private boolean isTrainStart;

    private MyBleTrainingDataManager() {
        resetPrams();
    }

    public static MyBleTrainingDataManager getInstance() {
        if (myBleTrainingDataManager == null) {
            myBleTrainingDataManager = new MyBleTrainingDataManager();
        }
        return myBleTrainingDataManager;
    }


    public void parseCharacteristicChanged1(byte[] data, BleDevice bleDevice) {
        if (data.length < 4) {
            return;
        }

        if (data[0] == 0x23 && data[1] == 0x03 && data[2] == 0x04 && data[3] == 0x20) {
            GetTrainStartBean getTrainStartBean = NotifyUtils.parseStartTraining(data);
            isTrainStart = true;
            if (getTrainStartBean.getTag() == 0) {
                resetPrams();
                if (onBleTrainingDataCallBack != null) {
                    onBleTrainingDataCallBack.onStartTraining();
                }
            } else {
                if (onBleTrainingDataCallBack != null) {
                    onBleTrainingDataCallBack.onEndTraining(skipUnitDataList);
                }
            }

        } else if (data[0] == 0x23 && data[1] == 0x03 && data[2] == 0x10 && data[3] == 0x21) {
            GetCourseStageBean getCourseStageBean = new GetCourseStageBean();
            getCourseStageBean.setStatus(3);
            if (onBleTrainingDataCallBack != null && isTrainStart) {
                onBleTrainingDataCallBack.onEndTraining(skipUnitDataList);
            }
            isTrainStart = false;
            EventBus.getDefault().post(new DataEvent(getCourseStageBean));
        }
    }

    public void parseCharacteristicChanged2(byte[] data, BleDevice bleDevice) {
        if (!isTrainStart) {
            return;
        }
        if (data.length < 23) {
            return;
        }
        List<GetPkgDataBean> pkgDataBeans = NotifyUtils.parseCharacteristic2(data, 23);
        for (GetPkgDataBean getPkgDataBean : pkgDataBeans) {
            skipUnitDataList.add(getPkgDataBean.getSkipUnitData());
        }
        GetCourseStageBean getCourseStageBean = new GetCourseStageBean();
        if (data[0] == (byte) 0xFF && data[1] == (byte) 0xFF) {
            Log.i("TAG", "parseCharacteristicChanged2: 阶段训练结束");
            getCourseStageBean.setStatus(3);
        } else if (data[0] == (byte) 0x00 && data[1] == (byte) 0x00) {
            getCourseStageBean.setStatus(1);
        } else {
            getCourseStageBean.setStatus(2);
        }
        EventBus.getDefault().post(new DataEvent(getCourseStageBean));
    }


    public void resetPrams() {
        skipUnitDataList.clear();
    }


    public void setOnBleDataCallBack(OnBleTrainingDataCallBack onBleTrainingDataCallBack) {
        this.onBleTrainingDataCallBack = onBleTrainingDataCallBack;
    }


    /**
     * 获取目录数目
     *
     * @param bleDevice
     */
    public void getLastRecord(BleDevice bleDevice) {

        WriteUtils.getTrail(bleDevice, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.i("getLastRecord", "onWriteSuccess: 获取目录条数，写入数据：" + HexUtil.formatHexString(justWrite, true));
            }

            @Override
            public void onWriteFailure(final BleException exception) {
                Log.i("getLastRecord", "onWriteFailure: ");
            }
        });
    }


}
