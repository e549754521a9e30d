/*
 * Result of creating a topic order for Gson: balance, coupons, order id, amount and a list of TRID
 * strings.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class CreateTopicBean {
    @SerializedName("Balance") var balance: String? = null
    @SerializedName("CouponList") var couponList: List<CouponItemBean>? = null
    var orderID: String? = null
    @SerializedName("Amount") var amount: String? = null
    var TRID: MutableList<String>? = null
}
