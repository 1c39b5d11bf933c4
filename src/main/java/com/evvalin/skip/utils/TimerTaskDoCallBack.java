package com.evvalin.skip.utils;

/**
 * Describe: 定时任务回调接口
 */

public interface TimerTaskDoCallBack {

    /**
     * 执行定时的任务
     */
    void taskDo();
}
