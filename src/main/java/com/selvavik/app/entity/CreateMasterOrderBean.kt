package com.selvavik.app.entity

/**
 * Order created by Divine/Orders/createOrder; doid is the order number the payment calls use.
 * The goods screens also fill one by hand to reuse the same payment path.
 */
class CreateMasterOrderBean {
    var doid: String? = null
    var amount: String? = null
    var balance: String? = null
    var sbmid: String? = null
}
