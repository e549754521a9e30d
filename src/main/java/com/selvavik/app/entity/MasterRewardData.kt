/*
 * Holds a reward payload that Gson fills from JSON: a name and photo, ListBean entries and an
 * integer list.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class MasterRewardData {
    /**
     * Stays 0 when the key is absent, because Gson builds the object through the no-arg
     * constructor.
     */
    @SerializedName("MiniMinrewardAmount") var miniMinrewardAmount: Int = 0
    @SerializedName("ByName") var byName: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
    var list: List<ListBean>? = null
    var reward: List<Int>? = null


    class ListBean {
        @SerializedName("DPID") var dpid: String? = null
        @SerializedName("DPName") var dpName: String? = null
        @SerializedName("Price") var price: String? = null
        @SerializedName("MUID") var muid: String? = null
    }
}
