/*
 * Holds an order's ids, status, price and remaining credit as nullable strings.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class LookOrderBean {

    var TOID: String? = null
    @SerializedName("Price") var price: String? = null
    @SerializedName("LeftCredit") var leftCredit: String? = null
    var Status: String? = null
    var orderID: String? = null
}
