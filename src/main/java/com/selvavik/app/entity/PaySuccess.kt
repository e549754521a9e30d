package com.selvavik.app.entity

/**
 *支付成功的
 *  充值/购买会员 PAY_TOP_UP=充值 BUY_MEMBER_SHIP=购买会员
 *  点击"我的-订单"所有价格进入付款页面 PAY_ORDER
 *  [已接单]聊聊PAY_ASK
 *  平台
 *  YE, ALI, WX
 *  [交易会话和结束页] 隐藏留言  PAY_HIDE_COMMENT_OF_MASTER_DETAIL
 */
class PaySuccess {
    /**
     * Defaults to an empty string, not null, so an unset platform matches none of WX, ALI or YE.
     */
    var platform = "" // YE / 支付宝 ALI / 微信 WX
    /**
     * Expected to hold one of the PAY_* constants so the receiver can tell which flow finished;
     * empty means unset.
     */
    var from = ""
    companion object{
        const val WX = "WX"
        const val ALI = "ALI"
        const val YE = "YE"
        const val PAY_TOP_UP = "PAY_TOP_UP"
        const val PAY_ASK = "PAY_ASK"
        const val BUY_MEMBER_SHIP = "BUY_MEMBER_SHIP"//（在余额页面点击购买会员）
        const val PAY_ORDER = "PAY_ORDER"// 支付机器人以外的订单
        const val PAY_ONLINE_CLASS = "PAY_ONLINE_CLASS"//支付在线课程
        const val PAY_APPRECIATE = "PAY_APPRECIATE"//支付赏析
        const val PAY_HIDE_COMMENT_OF_MASTER_DETAIL = "PAY_HIDE_COMMENT_OF_MASTER_DETAIL"//隐藏的
        const val PAY_QUICK_DELAY_CHAT = "PAY_QUICK_DELAY_CHAT"//快速强制调回
        const val PAY_MASTER_ADD_REPLY_TIMES = "PAY_MASTER_ADD_REPLY_TIMES"//追加回复次数
        const val PAY_VOICE_CHAT_RENEW = "PAY_VOICE_CHAT_RENEW"// 语音聊天支付续费
        const val PAY_GOODS_ORDER = "PAY_GOODS_ORDER"//订单列表的去支付按钮点击支付
        const val PAY_GOODS_ORDER_DETAIL = "PAY_GOODS_ORDER_DETAIL"//订单详情的去支付按钮点击支付
    }
}
