package com.selvavik.app.ext

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.selvavik.app.MyConstants
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ui.activity.EaseChatActivity
import com.selvavik.app.db.db.queryAllAsync
import com.selvavik.app.db.dbentity.SysNotificationEntity
import com.selvavik.app.db.findHxUserFirstData
import com.selvavik.app.easeui.domain.EaseUser

/**
 * 缓存未发送消息
 */
fun saveUnSendMsg(toChatUsername: String, content: String) {
    // The chat user name is the preference key itself, so one draft is kept per user and a new one
    // overwrites it.
    SPStaticUtils.put(toChatUsername, content)
}

/**
 * 获取缓存未发送消息
 */
fun getUnSendMsgInfo(toChatUsername: String): String {
    return SPStaticUtils.getString(toChatUsername, "")
}

/**
 * 根据环信ID获取用户信息
 */
fun getUserInfo(username: String): EaseUser {
    val easeUser = EaseUser()
    // When no user is found, the EaseUser comes back with its default fields.
    val user = findHxUserFirstData(username, username)
    user?.let {
        easeUser.username = "${it.uid}"
        // String templates turn a null field into the text "null", not an empty string.
        easeUser.nickname = "${it.name}"
        easeUser.avatar = "${it.avatar}"
    }
    return easeUser

}

/**
 * 登录环信：账号为用户 id，密码为固定的 HX_DEFAULT_PASSWORD
 */
fun Any.loginEM(uid: String = G_UID, success: (() -> Unit)? = null) {
    if (uid.isEmpty()) return
    EMClient.getInstance().login(uid, MyConstants.HX_DEFAULT_PASSWORD, object : EMCallBack {
        override fun onSuccess() {
            EMClient.getInstance().chatManager().loadAllConversations()
            runOnUI { success?.invoke() }
        }

        override fun onError(code: Int, error: String) {
        }

        override fun onProgress(progress: Int, status: String) {
        }
    })
}

/**
 * 打开与 toUid 的单聊
 */
fun Any.goChat(toUid: String) {
    val bean = TransBean()
    bean.aValue = toUid
    bean.iValue = 1
    val intent = Intent(Utils.getApp(), EaseChatActivity::class.java)
    intent.putExtra("data", bean)
    ActivityUtils.startActivity(intent)
}

/**
 * 未读消息总数：环信未读消息 + 未读系统通知（read 不为 "1"）。context 只是调用形式，不参与计算。
 */
fun Any.getNotReadAllMsg(context: Context? = null, callBack: (Int) -> Unit) {
    val imUnread = if (EMClient.getInstance().isLoggedIn) EMClient.getInstance().chatManager().unreadMessageCount else 0
    queryAllAsync<SysNotificationEntity> { list ->
        callBack(imUnread + list.sortedWith(NotReadAllMsgComparator()).count { it.isRead != "1" })
    }
}

/**
 * 未读系统通知数（read 不为 "1"）
 */
fun Any.getNotReadSysMsgCount(block: (Int) -> Unit) {
    queryAllAsync<SysNotificationEntity> { list ->
        block(list.sortedWith(NotReadSysMsgComparator()).count { it.isRead != "1" })
    }
}
