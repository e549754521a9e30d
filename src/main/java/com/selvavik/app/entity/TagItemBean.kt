/*
 * A tag entry built from JSON. termID and name are mapped from TermID and Name, and the other
 * fields keep their JSON key names.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class TagItemBean{
    /**
     * MUID : 3583
     * TermID : 3021
     * CollectNum : 0
     * Name :
     * ViewNum : 87154
     * TID : 16
     */
    var MUID: String? = null
    @SerializedName("TermID") var termID: String? = null
    var CollectNum: String? = null
    @SerializedName("Name") var name: String? = null
    var ViewNum: String? = null
    var TID: String? = null
}
