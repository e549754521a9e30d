/*
 * A balance record mapped by Gson, with some capitalised JSON keys renamed. Every value is a
 * nullable string, so credit, amount and balance must be parsed before any arithmetic.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class BalanceItemBean {
    var CLID: String? = null
    var UID: String? = null
    @SerializedName("Ftype") var ftype: String? = null
    var FID: String? = null
    @SerializedName("Credit") var credit: String? = null
    var Balance: String? = null
    @SerializedName("Description") var description: String? = null
    var CFunction: String? = null
    var Flag: String? = null
    @SerializedName("CreateTime") var createTime: String? = null
    var guid: String? = null
    /**
     * Holds the type code as a string, so compare it against "0" to "4" rather than against
     * integers.
     */
    @SerializedName("Ctype") var ctype: String? = null  //  类型:0-消费，1-充值，2-充值、消费以外类型，3-领红包，4-红包退还
    @SerializedName("Amount") var amount: String? = null//充值金额
    @SerializedName("Status") var status: String? = null//等待支付:waitpay，正常:normal
    var TUID: String? = null
    @SerializedName("UpdateTime") var updateTime: String? = null
}
