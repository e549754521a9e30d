/*
 * Order payment data whose amount defaults to "0" when not passed.
 */
package com.selvavik.app.entity

class PaypalPayBean(order_no: String, type: String, amount: String = "0") {
    var type: String? = type
    var amount: String = amount
    var order_no: String? = order_no
    var coinAmount: String? = "" //坐享币
}
