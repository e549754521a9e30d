/*
 * Mutable record of one course as listed in CourseList, filled by Gson; every field is a nullable
 * String and stays null if its key is absent.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class CourseItem{
    var AVTime: String? = null
    var BuyNum: String? = null
    var CID: String? = null
    var CollectNum: String? = null
    var CourseNum: String? = null
    var IsTui: String? = null
    var MUID: String? = null
    /**
     * Annotated fields map capitalized JSON keys to lowercase properties; the unannotated ones
     * must match the key exactly.
     */
    @SerializedName("PhotoUrl") var photoUrl: String? = null
    var Price: String? = null
    @SerializedName("Summary") var summary: String? = null
    var TermID: String? = null
    @SerializedName("Title") var title: String? = null
    var Type: String? = null
    var ByName: String? = null
}
