/*
 * Describes one master profile as Gson parses it. Every field is nullable and most are strings, so
 * Gson leaves any missing key null and callers must check before use.
 */
package com.selvavik.app.entity

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class UpdateMasterBean {
    var UID: String? = null
    var DPID: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
    @SerializedName("ByName") var byName: String? = null
    /**
     * Bare names like this one must match the JSON key exactly, including case.
     */
    var Rank: String? = null
    @SerializedName("RankName") var rankName: String? = null
    var MScore: String? = null
    var Featured: String? = null
    @SerializedName("Resume") var resume: String? = null
    @SerializedName("FansNum") var fansNum: String? = null
    @SerializedName("Torder") var torder: String? = null
    var Title: String? = null
    var Price: String? = null
    @SerializedName("PriceColor") var priceColor: String? = null
    @SerializedName("PriceDiff") var priceDiff: String? = null
    /**
     * The tags arrive as a JSON array and become a mutable list of strings.
     */
    @SerializedName("MasterTag") var masterTag: ArrayList<String>? = null
}
