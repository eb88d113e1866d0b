package com.raltenia.gift.giftui.services;

import com.igexin.sdk.PushService;

/**
 * 继承个推 SDK 提供的 PushService, 用于个推 SDK 与个推服务器建立连接
 */
public class DemoPushService extends PushService {
}
