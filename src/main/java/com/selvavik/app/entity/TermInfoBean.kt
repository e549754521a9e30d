package com.selvavik.app.entity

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
    var TermID: String? = null
    var ImageURL: String? = null
    var Status: String? = null
    var CollectNum: String? = null
    /**
     * Master is a val, so only deserialization can set it; code cannot reassign it.
     */
    val Master: MasterItemBean? = null
    var Name: String? = null
    var VideoURL: String? = null
    var CreateTime: String? = null
    var TermName: String? = null
    var ViewNum: String? = null
    var IsCollect: String? = null
    var Spell: String? = null
    var TID: String? = null
}
