/*
 * Holds an order result whose fields are named exactly as their keys.
 */
package com.selvavik.app.entity

import java.math.BigDecimal

class StoreEnterOrderResultBean {
    /**
     * BigDecimal keeps the amount's decimal digits exact, unlike a Double.
     */
    var amount: BigDecimal? = null
    var balance: String? = null
    var oid: String? = null
    var order_no: String? = null
    var sbmid: String? = null
    var soid: String? = null
}
