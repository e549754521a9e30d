package com.selvavik.app.ext

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hyphenate.chat.EMMessage
import com.selvavik.app.R
import com.selvavik.app.base.BaseActivity
import com.selvavik.app.base.BaseFragment
import com.selvavik.app.entity.NotificationBean
import com.selvavik.app.ui.activity.EWMainActivity

/**
 * 显示加载框
 */
@JvmName("showLoading2Of") fun showLoading2(activity: BaseActivity) = activity.showLoading2()
@JvmName("hideLoading2Of") fun hideLoading2(activity: BaseActivity) = activity.hideLoading2()
@JvmName("showLoading2Of") fun showLoading2(fragment: BaseFragment) = fragment.showLoading2()
@JvmName("hideLoading2Of") fun hideLoading2(fragment: BaseFragment) = fragment.hideLoading2()

fun BaseActivity.showLoading2() {
    if (ActivityUtils.isActivityAlive(this)){
        mLoadingView2?.showDialog()
    }
}

/**
 * 隐藏加载框
 */
fun BaseActivity.hideLoading2() {
    if (ActivityUtils.isActivityAlive(this)){
        mLoadingView2?.hideDialog()
    }
}

/**
 * 显示加载框
 */
fun BaseFragment.showLoading2() {
    if (ActivityUtils.isActivityAlive(mActivity)){
        mLoadingView2?.showDialog()
    }
}

/**
 * 隐藏加载框
 */
fun BaseFragment.hideLoading2() {
    if (ActivityUtils.isActivityAlive(mActivity)){
        mLoadingView2?.hideDialog()
    }
}

fun Context.showNotification(message: EMMessage?) {
    // Chat room messages never raise a notification; a null message still does.
    if (message?.chatType == EMMessage.ChatType.ChatRoom) {
        return
    }
    val manager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The id "channel_id_2" must match the one given to the builder below, or the notification
        // has no channel on O and above.
        val channel =
            NotificationChannel("channel_id_2", "channel_name_2", NotificationManager.IMPORTANCE_HIGH)
        manager.createNotificationChannel(channel)
        // The description is set after the channel is registered, so it is not part of what the
        // system stores here.
        channel.description = "示例应用"
    }
    val builder = NotificationCompat
        .Builder(this, "channel_id_2")
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(this.packageManager.getApplicationLabel(this.applicationInfo))
        .setContentText("有新聊天消息")
        .setAutoCancel(true)

    //设置点击消息跳转
    val intent = Intent(this, EWMainActivity::class.java)
    val notificationBean = NotificationBean()
    // pagetype "998" is the value EWMainActivity receives in the "KEY" extra when this
    // notification is tapped.
    notificationBean.pagetype = "998"

    intent.putExtra("KEY", notificationBean)
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, replacing its extras each
    // time.
    val pendingIntent = PendingIntent.getActivity(this, 0, intent,
        PendingIntent.FLAG_UPDATE_CURRENT)
    builder.setContentIntent(pendingIntent)
    // The fixed id 1 makes each new message replace the previous notification instead of adding
    // another.
    manager.notify(1, builder.build())
}

val Any.screenWidth: Int
    get() = screenWidthLazy.value
val Any.screenHeight: Int
    get() = screenHeightLazy.value
@JvmName("getScreenWidthExt") fun Any.getScreenWidth() = screenWidth
@JvmName("getScreenWidthOf") fun getScreenWidth(any: Any?) = screenWidthLazy.value
@JvmName("getScreenHeightExt") fun Any.getScreenHeight() = screenHeight
@JvmName("getScreenHeightOf") fun getScreenHeight(any: Any?) = screenHeightLazy.value
/**
 * Read once on first use and cached, so later size or rotation changes are not seen.
 */
private val screenWidthLazy: Lazy<Int> = lazy { ScreenUtils.getScreenWidth() }
private val screenHeightLazy: Lazy<Int> = lazy { ScreenUtils.getScreenHeight() }
