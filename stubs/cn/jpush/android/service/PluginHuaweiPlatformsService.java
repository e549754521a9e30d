// Stand-in for JPush's Huawei plugin (cn.jpush.android.service.PluginHuaweiPlatformsService): passes Huawei push
// events on to JPush. There is no JPush service here, so they end here.
package cn.jpush.android.service;

import com.huawei.hms.push.RemoteMessage;

public class PluginHuaweiPlatformsService {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onDeletedMessages() {
    }
}
