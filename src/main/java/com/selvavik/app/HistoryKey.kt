/*
 * String keys that name each kind of message when history is queried; MESSAGE_KEY_ORDER_MSG_TYPE
 * differs from the rest by being a numeric code kept as a String.
 */
package com.selvavik.app

/**
 * 消息历史记录查询相关参数
 */
object HistoryKey {
    const val MESSAGE_KEY_USERINFO = "userinfo"
    const val MESSAGE_KEY_ORDER = "goods"
    const val MESSAGE_KEY_REWARD = "reward"
    const val MESSAGE_KEY_IMAGE = "img"
    const val MESSAGE_KEY_VOICE_CALL = "voicecall"
    const val MESSAGE_KEY_TEXT = "txt"
    const val MESSAGE_KEY_EVALUATION = "evaluation"
    const val MESSAGE_KEY_AUDIO = "audio"
    /**
     * 预约聊天
     */
    const val MESSAGE_KEY_APPOINTMENT = "appointment"
    /**
     * 系统通知
     */
    const val MESSAGE_KEY_SYS = "system"
    /**
     * 订单消息类型对应的key
     */
    const val MESSAGE_KEY_ORDER_MSG_TYPE = "10000"
}
