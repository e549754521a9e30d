package com.selvavik.app.easeui.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;
import com.hyphenate.chat.EMMessage;
import com.selvavik.app.ext.ActExtKtKt;

/**
 * Tells the user about new chat messages while the chat screen is not open: a notification, and a short
 * vibration with the notification sound (at most once every two seconds, so a burst of messages rings once).
 */
public class EaseNotifier {

    /** The id under which ActExtKt.kt showNotification posts; one notification stands for all new messages. */
    private static final int NOTIFICATION_ID = 1;
    private static final long MIN_ALERT_INTERVAL = 2000;

    private long lastAlertTime;

    public void notify(EMMessage message) {
        ActExtKtKt.showNotification(Utils.getApp(), message);
    }

    public synchronized void vibrateAndPlayTone(EMMessage message) {
        long now = System.currentTimeMillis();
        if (now - lastAlertTime < MIN_ALERT_INTERVAL) {
            return;
        }
        lastAlertTime = now;
        Context context = Utils.getApp();
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
            }
            Ringtone ringtone = RingtoneManager.getRingtone(context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            // no vibrator permission or no sound: the notification itself is enough
        }
    }

    /** Clears the new-message notification and lets the next message ring again. */
    public synchronized void reset() {
        lastAlertTime = 0;
        NotificationManager manager =
                (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
