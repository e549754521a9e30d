/*
 * Receives Huawei push callbacks and forwards each one unchanged to a JPush
 * PluginHuaweiPlatformsService, so JPush handles Huawei-channel delivery.
 */
package com.selvavik.app

import android.util.Log

import cn.jpush.android.service.PluginHuaweiPlatformsService

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class MyHWPushService : HmsMessageService() {

    val service = PluginHuaweiPlatformsService()

    override fun onNewToken(token: String?) {
        // A null token or message id is passed on as an empty string; the token is also logged.
        service.onNewToken(token ?: "")
        Log.e("hwTOken", token ?: "")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        service.onMessageReceived(remoteMessage)
    }

    override fun onMessageSent(msgId: String?) {
        service.onMessageSent(msgId ?: "")
    }

    override fun onSendError(msgId: String?, e: Exception) {
        service.onSendError(msgId ?: "", e)
    }

    override fun onDeletedMessages() {
        service.onDeletedMessages()
    }
}
