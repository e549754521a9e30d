package com.selvavik.app.entity

class BalanceItemBean {
    var CLID: String? = null
    var UID: String? = null
    var Ftype: String? = null
    var FID: String? = null
    var Credit: String? = null
    var Balance: String? = null
    var Description: String? = null
    var CFunction: String? = null
    var Flag: String? = null
    var CreateTime: String? = null
    var guid: String? = null
    /**
     * The status and amount fields are strings, so compare the codes as text, not numbers.
     */
    var Ctype: String? = null  //  类型:0-消费，1-充值，2-充值、消费以外类型，3-领红包，4-红包退还
    var Amount: String? = null//充值金额
    var Status: String? = null//等待支付:waitpay，正常:normal
    var TUID: String? = null
    var UpdateTime: String? = null
}
