/*
 * Credit purchase data: coin, balance and the available credit items.
 */
package com.selvavik.app.entity

class BuyCreditBean {
    var coin: String? = null
    var balance: String? = null
    var list: List<CreditItemBean>? = null
}
