package com.evvalin.skip.bluetooth.databean;

import com.algorithm.skipevaluation.dto.SkipUnitData;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * <p>Description: 每个包里面包含的内容</p>
 */
@Data
@AllArgsConstructor
public class GetPkgDataBean {
    /**圈数*/
    private int circleNum;
    /**加速度x*/
    private double acceleratedSpeedX;
    /**加速度y*/
    private double acceleratedSpeedY;
    /**加速度z*/
    private double acceleratedSpeedZ;
    /**角速度x*/
    private double angularSpeedX;
    /**角速度y*/
    private double angularSpeedY;
    /**角速度z*/
    private double angularSpeedZ;
    /**俯仰角*/
    private double pitchAngle;
    /**横滚角*/
    private double rollAngle;
    /**航向角*/
    private double yawAngle;
    /**时间戳*/
    private int timestamp;

    /**
     * HOOL触发次数
     */
    private int huol;
    /**
     * 跳绳单元数据
     * */
    private SkipUnitData skipUnitData;
}
