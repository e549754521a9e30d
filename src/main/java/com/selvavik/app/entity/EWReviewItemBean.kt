package com.selvavik.app.entity

/**
 * Plain class, so two reviews with identical fields are still unequal. MScoreFloat is set
 * separately from MScore and stays 5.0f unless assigned. isLast defaults to false when omitted.
 */
class EWReviewItemBean(
    var AgreeNum: Int?, // 0
    var BigImg: List<String>?,
    var ByName: String?,
    var CreateTime: String?, // 369天前
    var DOID: String?,
    var DPID: String?,
    var DPName: String?, // 测字
    var Featured: String?,
    var IsChoice: Int?, // 1
    var MScore: String?, // 5
    var MUID: String?,
    var MasterPhotoURL: String?,
    var MasterTag: String?,
    var MemberType: Int?, // 0
    var NickName: String?,
    var PhotoURL: String?,
    var ShareContent: String?,
    var ShareImg: List<String>?,
    var ShareLike: Int?, // 1
    var SharePhoto: Any?, // null
    var ShareShow: Int?, // 1
    var Source: Int?, // 1
    var Title: List<String>?,
    var Torder: Int?, // 0
    var UID: String?,
    var order_num: Int?, // 5
    var regular_num: Int?, // 1
    var isLast: Boolean = false,
    var MScoreFloat: Float = 5.0f,
)
