/*
 * Result of creating a course order for Gson, with amounts and flags kept as nullable strings.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class CreateCourseOrderBean {
    var COID: String? = null
    var Balance: String? = null
    var orderID: String? = null
    /**
     * Read from the JSON key CouponList.
     */
    @SerializedName("CouponList") var couponList: List<CouponItemBean>? = null
    var Amount: String? = null
    var IsPay: String? = null
    var Status: String? = null
}
