package com.selvavik.app.entity

/**
 * TRID holds several IDs as a list, unlike the single-string IDs elsewhere.
 */
class CreateTopicBean {
    var Balance: String? = null
    var CouponList: List<CouponItemBean>? = null
    var orderID: String? = null
    var Amount: String? = null
    var TRID: MutableList<String>? = null
}
