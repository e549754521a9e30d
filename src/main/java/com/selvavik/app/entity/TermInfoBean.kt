package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * IsCollect holds "0" for not collected and "1" for collected, as strings.
 */
class TermInfoBean{
    /**
     * MUID : 139483
     * TermID : 3021
     * ImageURL :
     * Status : 1
     * CollectNum : 337
     * Master :
     * Name : 乳糖
     * VideoURL :
     * CreateTime :
     * TermName : 单糖
     * ViewNum : 369202
     * IsCollect : 0  0未收1已收
     * Spell : RuTang
     * TID : 8
     */

    var MUID: String? = null
    @SerializedName("TermID") var termID: String? = null
    var ImageURL: String? = null
    var Status: String? = null
    @SerializedName("CollectNum") var collectNum: String? = null
    /**
     * master is a val, so only deserialization can set it; code cannot reassign it.
     */
    @SerializedName("Master") val master: MasterItemBean? = null
    @SerializedName("Name") var name: String? = null
    var VideoURL: String? = null
    var CreateTime: String? = null
    var TermName: String? = null
    @SerializedName("ViewNum") var viewNum: String? = null
    @SerializedName("IsCollect") var isCollect: String? = null
    @SerializedName("Spell") var spell: String? = null
    var TID: String? = null
}
