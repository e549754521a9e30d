package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * Most fields are val and start null, so they only get values through reflection during
 * deserialization. imageURL and ByName stay var so they can be rewritten afterwards.
 */
class BookItemsBean {
    @SerializedName("NID") val nID: String? = null
    @SerializedName("TermID") val termID: String? = null
    @SerializedName("Title") val title: String? = null
    @SerializedName("ImageURL") var imageURL: String? = null
    @SerializedName("ImageWidth") val imageWidth: String? = null
    @SerializedName("ImageHeight") val imageHeight: String? = null

    var ByName: String? = null
    val PhotoURL: String? = null
    @SerializedName("TermName") val termName: String? = null
    val NeedCredit: String? = null
    /**
     * Labels is a single String here, not a list as in BookInfoBean.
     */
    val Labels: String? = null
    @SerializedName("Status") val status: String? = null
    val ReadCount: String? = null
    @SerializedName("FavourNum") val favourNum: String? = null
    val ReviewNum: String? = null
    val ShareNum: String? = null
    @SerializedName("Type") val type: String? = null
    @SerializedName("LinkURL") val linkURL: String? = null
    val LikeNum: String? = null
    val MUID: String? = null
    val Summary: String? = null
}
