package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, even amounts and isShow flags, so callers must parse them and
 * handle null; "true"/"false" arrive as text, not Boolean.
 */
class OrderItemBean {

    /**
     * ImageURL :
     * Sex : 女
     * RankTitle : 见习
     * UID :
     * Amount : 14.58
     * DelayedPrice : 0.0
     * CreateTime :
     * Status : 58
     * DPID : 4
     * MUID :
     * RankNumber : 1
     * DPName : 塔罗占卜
     * isShowReviewReply : false
     * DOID : 375994
     * isShowShare : true
     * PhotoURL :
     * DOName :
     * PayAmount : 14.58
     * isShowReivew : true
     * PlanAmount : 14.58
     * isShowDelayedChat : true
     */
    @SerializedName("PhotoURL") var photoURL: String? = null
    var ImageURL: String? = null
    var Sex: String? = null
    @SerializedName("RankTitle") var rankTitle: String? = null
    var UID: String? = null
    @SerializedName("Amount") var amount: String? = null
    @SerializedName("DelayedPrice") var delayedPrice: String? = null
    @SerializedName("CreateTime") var createTime: String? = null
    @SerializedName("Status") var status: String? = null
    var DPID: String? = null
    var MUID: String? = null
    var RankNumber: String? = null//中文数字的等级
    var DPName: String? = null
    @SerializedName("DOID") var dOID: String? = null
    var DOName: String? = null
    @SerializedName("PayAmount") var payAmount: String? = null
    @SerializedName("PlanAmount") var planAmount: String? = null

    var isShowShare: String? = null// "false",
    var isShowReviewReply: String? = null// false,
    var isShowReivew: String? = null// false,
    var isShowDelayedChat: String? = null// true
    /**
     * Null when the payload has no tags, which is distinct from an empty list.
     */
    var reportTags:ArrayList<String>? = null//举报标签
}
