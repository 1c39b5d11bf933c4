package com.evvalin.skip.bluetooth.callback;

import com.algorithm.skipevaluation.dto.SkipUnitData;

import java.util.List;

/**
 * Training session callbacks. Only the end callback carries the collected unit data.
 */
public interface OnBleTrainingDataCallBack {

    void onStartTraining();

    void onEndTraining(List<SkipUnitData> unitDataList);
}
