/*
 * Result of buying credit, holding the orderID and CLID.
 */
package com.selvavik.app.entity

class BuyCreditSuccessBean {
    var orderID: String? = null
    var CLID: String? = null
}
