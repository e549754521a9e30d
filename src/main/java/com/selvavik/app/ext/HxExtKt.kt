package com.selvavik.app.ext

import com.blankj.utilcode.util.SPStaticUtils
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
