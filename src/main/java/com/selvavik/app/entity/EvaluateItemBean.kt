package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * 用户评价
 */
class EvaluateItemBean(
    @SerializedName("Content") var content: String?,
    @SerializedName("CreateTime") var createTime: String?,
    var DOID: String?,
    var DPID: String?,
    var DPName: String?,
    var DRID: String?,
    var Flag: String?,
    var IsChoice: String?,
    @SerializedName("Level") var level: String?,
    var MemberType: String?,
    @SerializedName("NickName") var nickName: String?,
    var OrderCount: String?,
    @SerializedName("PhotoURL") var photoURL: String?,
    @SerializedName("Reply") var reply: String?,
    @SerializedName("ReviewsTag") var reviewsTag: List<String>?,
    @SerializedName("Tag") var tag: String?,
    var UID: String?,
    var order_num: String?
)
