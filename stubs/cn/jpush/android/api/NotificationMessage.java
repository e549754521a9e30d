// Stand-in for JPush (cn.jpush.android.api.NotificationMessage): a push notification as handed to the app's receiver.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
