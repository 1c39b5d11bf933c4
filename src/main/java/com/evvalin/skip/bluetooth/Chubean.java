/*
 * Holds one sample of acceleration and angular velocity on three axes, the pitch, roll and yaw
 * angles, a hall sensor value, a timestamp and a circle count. Lombok's @Data generates the getX
 * methods that CSVUtil looks up by name.
 */
package com.evvalin.skip.bluetooth;

import lombok.Data;

@Data
public class Chubean {

    /**
     * 加速度X
     */
    private double accelerationX;

    /**
     * 加速度Y
     */
    private double accelerationY;

    /**
     * 加速度Z
     */
    private double accelerationZ;

    /**
     * 角速度X
     */
    private double angularvelocityX;
    /**
     * 角速度Y
     */
    private double angularvelocityY;
    /**
     * 角速度Z
     */
    private double angularvelocityZ;

    /**
     * 俯仰角
     */
    private double pitch;
    /**
     * 横滚角
     */
    private double roll;
    /**
     * 航向角
     */
    private double yaw;

    /**
     * 霍尔
     */

    private double hallsensor;
    /**
     * 时间戳
     */
    private int timestamp;

    private int circleNum;

}
