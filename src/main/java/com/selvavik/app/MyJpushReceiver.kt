/*
 * Handles JPush notification events. When one arrives with a title, it is stored as an unread
 * SysNotificationEntity, posted on EventBus, and the badge is refreshed with the unread total from
 * getNotReadAllMsg. When one is opened, its extras JSON is parsed into a NotificationBean and the
 * main activity is started with it. A null message, empty extras, a null bean, an empty pagetype
 * or a parse error each start the main activity without a bean.
 */
package com.selvavik.app

import android.content.Context
import android.text.TextUtils
import android.util.Log

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.blankj.utilcode.util.GsonUtils
import com.selvavik.app.db.db.save
import com.selvavik.app.db.dbentity.SysNotificationEntity
import com.selvavik.app.entity.NotificationBean
import com.selvavik.app.ext.getNotReadAllMsg
import com.selvavik.app.ext.startMainActivity
import com.selvavik.app.util.BadgeUtils

import org.greenrobot.eventbus.EventBus

class MyJpushReceiver : JPushMessageReceiver() {
    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        if (message == null) {
            return
        }
        try {
            // Notifications without a title are not stored, posted or counted.
            if (TextUtils.isEmpty(message.notificationTitle)) {
                return
            }
            val content = message.notificationContent ?: ""
            val entity = SysNotificationEntity().apply {
                title = "${message.notificationTitle}"
                this.content = content
                createTime = System.currentTimeMillis()
                extraStr = message.notificationExtras ?: ""
                isRead = "0"
                sysId = message.msgId
            }
            // Save runs before the post and the badge update, so an exception from save skips both
            // through the catch.
            entity.save()
            EventBus.getDefault().post(entity)
            getNotReadAllMsg {
                BadgeUtils.showNotificationBadge(
                    it,
                    context
                )
            }
            Log.e("777777777进来了11111", "onNotifyMessageArrived====${GsonUtils.toJson(message)}")
        } catch (e: Exception) {
        }

    }


    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        try {
            if (message == null) {
                startMainActivity(context)
                return
            }
            if (TextUtils.isEmpty(message.notificationExtras)) {
                startMainActivity(context)
                return
            }
            val bean = GsonUtils.fromJson(message.notificationExtras, NotificationBean::class.java)
            if (bean == null || TextUtils.isEmpty(bean.pagetype)) {
                startMainActivity(context)
                return
            }
            startMainActivity(context, bean)
            Log.e("777777777进来了11111", "onNotifyMessageArrived====${GsonUtils.toJson(message)}")
        } catch (e: Exception) {
            startMainActivity(context)
        }
    }
}
