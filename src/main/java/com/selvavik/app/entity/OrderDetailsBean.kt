package com.selvavik.app.entity

class OrderDetailsBean {

    var Status: String? = null
    var ExpireTime: String? = null
    var IsReport: String? = null
    var IsOpen: String? = null
    var review: ReviewItem? = null
    var UID: String? = null

    var Amount: String? = null // 支付金额
    var PlanAmount: String? = null
    var PayWay: String? = null
    var CreateTime: String? = null

    var DPName: String? = null
    var DOName: String? = null
    var DOID: String? = null
    var DPID: String? = null
    var MUID: String? = null
    var NickName: String? = null // 用户昵称
    var
            PhotoURL: String? = null // 用户头像
    var Sex: String? = null // 用户性别
    var Birthday: String? = null
    var LunarBirthday: String? = null
    var Birth_Address: String? = null
    var ReportContent: String? = null
    var ReviewTags: List<String>? = null
    var Content: String? = null

    var MasterInfo: MasterItemBean? = null
    var ImageURL: String? = null
    var RankName: String? = null
    var IsShare: String? = null
    var ReportTags: List<String>? = null
    var RemindRefund: String? = null

    /**
     * The property name matches its type name; inside this class the bare word resolves to the
     * property.
     */
    var ButtonStatus: ButtonStatus? = null

    /**
     * Status is compared as a string. "1" and "2" both map to the in-progress label. Any other
     * value, including null or an unknown code, falls through to the cancelled label, so a new
     * status code will show as cancelled until it is added here.
     */
    val statusText: String get() {
        return when (Status) {
            "0" -> "未支付"
            "1" -> "进行中"
            "2" -> "进行中"
            "3" -> "已完成"
            else -> "已取消"
        }
    }

}
