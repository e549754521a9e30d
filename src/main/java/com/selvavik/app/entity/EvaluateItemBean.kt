package com.selvavik.app.entity

/**
 * 用户评价
 */
class EvaluateItemBean(
    var Content: String?,
    var CreateTime: String?,
    var DOID: String?,
    var DPID: String?,
    var DPName: String?,
    var DRID: String?,
    var Flag: String?,
    var IsChoice: String?,
    var Level: String?,
    var MemberType: String?,
    var NickName: String?,
    var OrderCount: String?,
    var PhotoURL: String?,
    var Reply: String?,
    var ReviewsTag: List<String>?,
    var Tag: String?,
    var UID: String?,
    var order_num: String?
)
