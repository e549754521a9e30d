package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class TermItemBean{
    /**
     * ID : 15773
     * MUID : 139483
     * TermID : 3021
     * Type : 1
     * Picture :
     * Summary : Summary__0X
     * CollectNum : 0
     * People : 影响乳糖的因素有：乳糖的结构和构象。
     * TID : 8
     * ViewNum : 12143
     */
    var ID: String? = null
    /**
     * These are vals defaulting to null, so only reflection-based parsing fills them.
     */
    val MUID: String? = null
    val TermID: String? = null
    val Type: String? = null
    val Picture: String? = null
    val Summary: String? = null
    val CollectNum: String? = null
    val People: String? = null
    val ViewNum: String? = null
    @SerializedName("TID") val tid: String? = null

    @SerializedName("Name") var name: String?  =null  //单词的话这里就是单词内容

    /**
     * This is local selection state (0 unselected, 1 selected), separate from the server fields.
     */
    var isCheck: Int = 0 //0未选中  1选中
}
