package com.selvavik.app.entity

/**
 * Amounts and flags are nullable strings and need parsing before numeric use.
 */
class CreateCourseOrderBean {
    var COID: String? = null
    var Balance: String? = null
    var orderID: String? = null
    var CouponList: List<CouponItemBean>? = null
    var Amount: String? = null
    var IsPay: String? = null
    var Status: String? = null
}
