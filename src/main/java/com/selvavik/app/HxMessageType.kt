/*
 * Collects the extension-field keys, message-type codes and fixed display texts used for
 * instant-messaging messages, plus a few layout sizes for a width animation. Type codes are small
 * numeric strings, so comparisons must be made against Strings, not Ints. Reading a non-const
 * member such as maxTime or springWidth first initializes the object. That evaluates springWidth
 * at once and so forces both lazy dp widths at that moment. Const values are inlined and do not
 * trigger this.
 */
package com.selvavik.app

import com.selvavik.app.ext.getDp

/**
 * 环信消息定义
 */
object HxMessageType {
    /** 关联商品消息*/
    const val MESSAGE_TYPE_GOODS = "0"
    /** 取消订单 是操作消息 主要是跟随order_id*/
    const val MESSAGE_TYPE_ACTION = "2"
    const val MESSAGE_TYPE_COUPON = "3"
    /** 更换老师 是操作消息 主要是跟随order_id*/
    const val MESSAGE_TYPE_CHANGE_MASTER = "5"
    /** 赔偿 是操作消息 主要是跟随order_id*/
    const val MESSAGE_TYPE_COMPENSATION = "6"
    /** 系统消息 更换老师更换订单*/
    const val MESSAGE_SYSTEM = "7"
    /** 邀请点评消息*/
    const val MESSAGE_TYPE_INVITATION_EVALUATE = "8"
    /** 预约沟通消息*/
    const val MESSAGE_TYPE_SUBSCRIBE_ASK = "9"
    /** 用户认证信息展示*/
    const val MESSAGE_TYPE_USER_INFO_SHOW = "10"
    /** 开始语音通话*/
    const val START_VOICE_CHAT = "11"
    const val MESSAGE_ADMIN_ONLY_R_MASTER = "12"
    /** 留言*/
    const val MESSAGE_ADMIN_QA = "13"
    /** 环信留言消息点击事件*/
    const val MESSAGE_ADMIN_QA_CLICK = "MESSAGE_ADMIN_QA_CLICK"
    /** 延时沟通申请按钮事件*/
    const val MESSAGE_DELAY_CHAT = "15"
    /** 通知消息*/
    const val MESSAGE_INFORMATION = "16"

    const val MESSAGE_TYPE_CANCEL_CANCEL_BTN_CLICK = "cancel_master_order"/** 客服拒绝取消订单发送的特定拓展字段*/
    const val MESSAGE_TYPE_SUBSCRIBE_ASK_CANCEL = "cancel_ask"/** 预约提问点击取消按钮*/

    /** 预约订单红包数据*/
    const val HANDLE_MASTER_DEDUCE = "masterDeduce"
    const val HANDLE_MASTER_CANCEL = "masterCancel"

    const val HX_SUBSCRIBE_ASK_CONTENT = "发送了预约沟通消息"/**预约提问*/
    const val HX_DELAY_CHAT_CONTENT = "发送了延时沟通申请"/**延时沟通申请*/
    const val HX_COMPENSATION_CONTENT = "发送了邀请赞赏消息"/**邀请赞赏*/
    const val HX_CANCEL_CONTENT = "发送了更换老师消息"/**更换老师消息 也可以是取消*/
    const val HX_INVITATION_EVALUATE_CONTENT = "发送了邀请评价消息"/**邀请评价消息*/

    const val TYPE = "messageType"
    const val ORDER_ID = "orderID"
    const val U_TYPE = "uType"
    const val U_TYPE_OLD = "user_type"/** 之前的版本 环信用户拓展字段uType对应的key*/
    const val REFER_OBJ = "referObj"/** 关联商品id*/
    const val NICKNAME = "nickname"/** 昵称*/
    const val AVATAR_URL = "avatar_url"/** 头像URL*/
    const val UPDATE_DATE = "createDateTime"
    /** 消息状态*/
    const val MESSAGE_STATUS = "messageStatus"/** 撤回功能*/
    /**
     * Value expected under the MESSAGE_STATUS key for an ordinary message.
     */
    const val MESSAGE_STATUS_NORMAL = "1" /**消息正常 MESSAGE_STATUS 对应的 Value值*/
    const val MESSAGE_ACTION = "messageAction"/** 撤回功能*/

    /** 消息历史记录*/
    /** 是不是存在*/
    var AV_MESSAGE_HISTORY_HAS_KEY = "history"
    var AV_MESSAGE_HISTORY_HAS = "1"

    const val VIEW_TYPE_COUNT = 31
    /** 测距动画开始宽度*/
    private val maxWidthDelegate = lazy { getDp(200) }
    val maxWidth: Int
        get() = maxWidthDelegate.value
    /** 测距动画结束宽度*/
    private val minWidthDelegate = lazy { getDp(70) }
    val minWidth: Int
        get() = minWidthDelegate.value

    /** 测距动画 弹簧宽度*/
    val springWidth = maxWidth - minWidth

    var LIVE_ROOM_NORMAL_MESSAGE = "1"
    var LIVE_ROOM_NORMAL_SYS_MESSAGE= "2"
    var LIVE_ROOM_SYS_TYPE = "sysType"
    var LIVE_ROOM_SYS_JOIN = "1"
    var LIVE_ROOM_SYS_GIFT = "2"
    var LIVE_ROOM_IS_MASTER = "isMaster"
    /**
     * 录音限制的时间 单位：s
     */
    val maxTime = 60
}
