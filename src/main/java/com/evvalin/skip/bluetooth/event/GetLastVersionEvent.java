package com.evvalin.skip.bluetooth.event;

/**
 * 上次跳绳版本查询事件
 */
public class GetLastVersionEvent {
}
