/*
 * Holds an order's ID, amount, pay type and balance, all nullable strings, mapped by Gson from
 * capitalised JSON keys.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class HideCommentOrderBean {
    @SerializedName("ID") var id: String?=null
    @SerializedName("Amount") var amount:String?=null
    @SerializedName("PayType") var payType:String?=null
    @SerializedName("Balance") var balance:String?=null
    /**
     * Uses the JSON-style labels; unset fields print as null.
     */
    override fun toString(): String {
        return "HideCommentOrderBean(ID=$id, Amount=$amount, PayType=$payType, Balance=$balance)"
    }


}
