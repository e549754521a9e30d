/*
 * Withdrawal data: a balance plus the cash account name, account and type, all nullable strings
 * read through Gson.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class WithDrawBean {
    @SerializedName("Balance") var balance: String? = null
    @SerializedName("CashName") var cashName: String? = null
    @SerializedName("CashAccount") var cashAccount: String? = null
    var CashType: String? = null
}
