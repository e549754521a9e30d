/*
 * Holds reseller account data parsed by Gson. It combines profile, rules and expiry text with
 * earnings totals and a nested list of share records, each of them nullable.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class UserResellerBean {
    var ID: String? = null
    @SerializedName("Name") var name: String? = null
    @SerializedName("Code") var code: String? = null
    var Status: String? = null
    var Level: String? = null
    @SerializedName("LevelName") var levelName: String? = null
    var Source: String? = null
    var Rules: String? = null
    var ExpireDate: String? = null
    @SerializedName("GuideUrl") var guideUrl: String? = null
    //明细
    var shareList: List<ShareResellerItemBean>? = null
    @SerializedName("Tmember") var tmember: String? = null
    /**
     * Money amounts arrive as strings, so callers must parse them before doing arithmetic.
     */
    @SerializedName("TotalAmount") var totalAmount: String? = null
    @SerializedName("Balance") var balance: String? = null

    @SerializedName("Torder") var torder: String? = null
}
