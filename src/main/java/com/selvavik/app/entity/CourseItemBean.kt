/*
 * Mutable record of a course plus payment and learning fields such as Amount, IsPay, PayStatus and
 * LearnTime, filled by Gson. Absent keys leave a field null, and every value stays a String that
 * callers must parse.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class CourseItemBean{
    var AVTime: String? = null
    var Amount: String? = null
    /**
     * The annotation maps the capitalized key onto a lowercase property, as on the other annotated
     * fields.
     */
    @SerializedName("BuyNum") var buyNum: String? = null
    @SerializedName("CID") var cid: String? = null
    var COID: String? = null
    var CollectNum: String? = null
    @SerializedName("CourseNum") var courseNum: String? = null
    var CreateTime: String? = null
    @SerializedName("IsPay") var isPay: String? = null
    var IsTui: String? = null
    @SerializedName("LearnTime") var learnTime: String? = null
    var MUID: String? = null
    @SerializedName("PayStatus") var payStatus: String? = null
    @SerializedName("PhotoUrl") var photoUrl: String? = null
    var Price: String? = null
    var Status: String? = null
    @SerializedName("Summary") var summary: String? = null
    var TermID: String? = null
    @SerializedName("Title") var title: String? = null
    var Type: String? = null
    @SerializedName("ByName") var byName: String? = null
    /**
     * Lowercase and unannotated, so only a key spelled exactly classState fills it.
     */
    var classState:String? = null
}
