/*
 * Carries a one-to-one renewal order for Gson; SerializedName maps DRID and PayType onto
 * lowercase-led properties, while the other properties must match their JSON keys exactly.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class One2oneCreateRenewOrderBean {
    @SerializedName("DRID") var dRID: String? = null//订单id
    var UID: String? = null// 用户id
    var FreeCode: String? = "" // 优惠码，没有为空（不回传该字段）
    var Duration: String? = null// 课时数
    var Amount: String? = null// 金额
    var CreateTime: String? = null// 订单创建时间
    @SerializedName("PayType") var payType: String? = null//支付类型
    var Balance: String? = null//账户余额
}
