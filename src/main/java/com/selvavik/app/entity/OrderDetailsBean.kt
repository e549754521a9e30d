/*
 * Carries one order's details as nullable text fields and nested objects, and derives a display
 * label from the status code.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class OrderDetailsBean {

    @SerializedName("Status") var status: String? = null
    /**
     * Properties without SerializedName, like this one, are matched by their own spelling, so
     * renaming them changes the expected JSON key.
     */
    var ExpireTime: String? = null
    var IsReport: String? = null
    var IsOpen: String? = null
    var review: ReviewItem? = null
    @SerializedName("UID") var uid: String? = null

    @SerializedName("Amount") var amount: String? = null // 支付金额
    @SerializedName("PlanAmount") var planAmount: String? = null
    var PayWay: String? = null
    @SerializedName("CreateTime") var createTime: String? = null

    @SerializedName("DPName") var dpName: String? = null
    var DOName: String? = null
    @SerializedName("DOID") var doid: String? = null
    @SerializedName("DPID") var dpid: String? = null
    @SerializedName("MUID") var muid: String? = null
    @SerializedName("NickName") var nickName: String? = null // 用户昵称
    @SerializedName("PhotoURL") var
            photoURL: String? = null // 用户头像
    @SerializedName("Sex") var sex: String? = null // 用户性别
    @SerializedName("Birthday") var birthday: String? = null
    @SerializedName("LunarBirthday") var lunarBirthday: String? = null
    @SerializedName("Birth_Address") var birth_Address: String? = null
    var ReportContent: String? = null
    /**
     * Null until set, so check it before iterating.
     */
    @SerializedName("ReviewTags") var reviewTags: List<String>? = null
    @SerializedName("Content") var content: String? = null

    @SerializedName("MasterInfo") var masterInfo: MasterItemBean? = null
    var ImageURL: String? = null
    @SerializedName("RankName") var rankName: String? = null
    var IsShare: String? = null
    @SerializedName("ReportTags") var reportTags: List<String>? = null
    @SerializedName("RemindRefund") var remindRefund: String? = null

    @SerializedName("ButtonStatus") var buttonStatus: ButtonStatus? = null

    /**
     * Computed on each read from status: "0" gives 未支付, "1" and "2" both give 进行中, "3" gives 已完成,
     * and anything else, including null or "4", falls through to 已取消.
     */
    val statusText: String get() {
        return when (status) {
            "0" -> "未支付"
            "1" -> "进行中"
            "2" -> "进行中"
            "3" -> "已完成"
            else -> "已取消"
        }
    }

}
