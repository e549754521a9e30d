package com.selvavik.app.entity

/**
 * All fields are nullable strings, so numeric values such as Credit and amounts must be parsed by
 * the caller. MyType defaults to "2", meaning a deduction, unless set to "1".
 */
class LogBean {

    var UID: String? = null
    var Credit: String? = null
    var FID: String? = null
    var amounts: String? = null
    var Description: String? = null
    var CreateTime: String? = null
    var Payid: String? = null
    var id: String? = null
    var soid: String? = null
    var order_no: String? = null
    var type: String? = null

    // 2减 1加
    var MyType: String = "2"

    var create_time: String? = null
    var content: String? = null

    var Amount: String? = null
    var createdAt: String? = null


    var Ctype: String? = null
    var CFunction: String? = null
    var Flag: String? = null
    var CID: String? = null

    var Ftype: String? = null
    var UpdateTime: String? = null
    var Year: String? = null
    var Month: String? = null
    var Status: String? = null
}
