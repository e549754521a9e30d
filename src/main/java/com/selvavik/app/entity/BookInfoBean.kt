/*
 * Holds one book entry's detail record as decoded by Gson. Every field is nullable, so a missing
 * key simply stays null. Counts such as ReadCount and LikeNum are held as strings, so they must be
 * parsed before any arithmetic.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class BookInfoBean {
    @SerializedName("MUID") var muid: String? = null
    var NID: String? = null
    var TermID: String? = null
    @SerializedName("Title") var title: String? = null
    var Content: String? = null
    var ImageURL: String? = null
    @SerializedName("BigImageURL") var bigImageURL: String? = null
    var Status: String? = null
    var ReadCount: String? = null
    @SerializedName("FavourNum") var favourNum: String? = null
    @SerializedName("ReviewNum") var reviewNum: String? = null
    @SerializedName("Summary") var summary: String? = null
    var CreateTime: String? = null
    @SerializedName("ByName") var byName: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
    var TermName: String? = null
    var NeedCredit: String? = null
    var Labels :List<String>?= null
    @SerializedName("IsLike") var isLike: String? = null
    @SerializedName("IsCollect") var isCollect: String? = null
    var Tags :List<TagsItemBean>?= null
    var Type: String? = null
    @SerializedName("ShareNum") var shareNum: String? = null
    @SerializedName("LikeNum") var likeNum: String? = null

}
