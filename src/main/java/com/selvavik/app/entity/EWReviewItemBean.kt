/*
 * Holds one review as read from JSON by Gson: annotated properties use the wire key, and
 * unannotated ones use their Kotlin name. Image, share image and title fields arrive as string
 * lists, while the score comes both as the string MScore and as the float MScoreFloat. This is a
 * plain class rather than a data class, so instances compare by identity and have no generated
 * copy.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class EWReviewItemBean(
    @SerializedName("AgreeNum") var agreeNum: Int?, // 0
    var BigImg: List<String>?,
    @SerializedName("ByName") var byName: String?,
    @SerializedName("CreateTime") var createTime: String?, // 369天前
    var DOID: String?,
    var DPID: String?,
    var DPName: String?, // 测字
    @SerializedName("Featured") var featured: String?,
    var IsChoice: Int?, // 1
    @SerializedName("MScore") var mScore: String?, // 5
    var MUID: String?,
    @SerializedName("MasterPhotoURL") var masterPhotoURL: String?,
    var MasterTag: String?,
    @SerializedName("MemberType") var memberType: Int?, // 0
    @SerializedName("NickName") var nickName: String?,
    @SerializedName("PhotoURL") var photoURL: String?,
    @SerializedName("ShareContent") var shareContent: String?,
    @SerializedName("ShareImg") var shareImg: List<String>?,
    var ShareLike: Int?, // 1
    var SharePhoto: Any?, // null
    var ShareShow: Int?, // 1
    var Source: Int?, // 1
    @SerializedName("Title") var title: List<String>?,
    var Torder: Int?, // 0
    var UID: String?,
    var order_num: Int?, // 5
    var regular_num: Int?, // 1
    var isLast: Boolean = false,
    @SerializedName("MScoreFloat") var mScoreFloat: Float = 5.0f,
)
