package com.selvavik.app.entity

/**
 * Balance is a String; parse it before comparing it with an amount.
 */
class WithDrawBean {
    var Balance: String? = null
    var CashName: String? = null
    var CashAccount: String? = null
    var CashType: String? = null
}
