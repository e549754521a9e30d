package com.selvavik.app.entity

/**
 * Price and LeftCredit are strings and need parsing before arithmetic.
 */
class LookOrderBean {

    var TOID: String? = null
    var Price: String? = null
    var LeftCredit: String? = null
    var Status: String? = null
    var orderID: String? = null
}
