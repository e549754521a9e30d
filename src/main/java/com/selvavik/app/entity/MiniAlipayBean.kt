package com.selvavik.app.entity

/**
 * Alipay payment page (Pay/Sumapay/Index), opened with ACTION_VIEW.
 */
class MiniAlipayBean {
    var payUrl: String? = null
}
