package com.evvalin.skip.bluetooth.databean;

import lombok.AllArgsConstructor;
import lombok.Data;

/** 跳绳状态包body
 * */
@Data
@AllArgsConstructor
public class GetSkipStatusBean {


    // 跳绳模式：0-空闲模式、1-自由模式、2-计数模式、3-计时模式、4-计时计数模式
    private int mode;
    // 跳绳状态: 0-未在跳绳中、1-跳绳开始、2-跳绳中、3-跳绳结束

    private int status;

    // 跳绳个数

    private int count;

    // 跳绳时间
    private int time;

    // 中断次数
    private int breakCount;

    public String getModeName() {
        switch (mode) {
            case 0:
                return "空闲模式";
            case 1:
                return "自由跳模式";
            case 2:
                return "计数模式";
            case 3:
                return "计时模式";
            case 4:
                return "计时计数模式";
            default:
                return "空闲模式";
        }
    }
    public String getStatusName() {
        switch (status) {
            case 0:
                return "未在跳绳中";
            case 1:
                return "跳绳开始";
            case 2:
                return "跳绳中";
            case 3:
                return "跳绳结束";
            default:
                return "未在跳绳中";
        }
    }

}
