package com.evvalin.skip.service;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义接收消息服务
 */
public class PushService extends JCommonService {

}
