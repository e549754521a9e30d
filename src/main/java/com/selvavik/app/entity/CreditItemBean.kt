package com.selvavik.app.entity

/**
 * One credit package: coin credits for amount yuan.
 */
class CreditItemBean {
    var coin: String? = null
    var amount: String? = null
}
