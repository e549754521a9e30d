/*
 * Holds one service entry that Gson fills from JSON; unannotated properties such as ARName and
 * MUID read keys spelled exactly as the property names.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class MasterServiceItemBean {
    var ARName: String? = null
    @SerializedName("DPID") var dpid: String? = null
    var DPName: String? = null
    @SerializedName("ImageURL") var imageURL: String? = null
    var MUID: String? = null
    var PScore: String? = null
    @SerializedName("Price") var price: String? = null
    @SerializedName("Resume") var resume: String? = null
    @SerializedName("Unit") var unit: String? = null
    var Discount: String? = null
    var ReductionAmount: String? = null
    var ReductionStatus: Boolean? = null
    /**
     * Defaults to 0 when the JSON omits it.
     */
    var isCheck: Int = 0

    override fun equals(o: Any?): Boolean {
        return false
    }
}
