/*
 * Holds one shared post as a data class, so equality, hashing, copy and toString cover every
 * constructor property, and each one can be null.
 */
package com.selvavik.app.entity

/**
 * No parameter has a default, so a direct constructor call must pass all of them, with null
 * allowed.
 */
data class ShareEntity(
    var AgreeNum: Int?,
    var BigImg: List<String>?,
    var ByName: String?,
    var CreateTime: String?,
    var DOID: String?,
    var DPID: Int?,
    var DPName: String?,
    var Featured: String?,
    var IsChoice: Int?,
    var MScore: String?,
    var MUID: String?,
    var MasterPhotoURL: String?,
    var MasterTag: String?,
    var MemberType: Int?,
    var NickName: String?,
    var PhotoURL: String?,
    var ShareContent: String?,
    var ShareImg: List<String>?,
    var ShareLike: Int?,
    var SharePhoto: Any?,
    var ShareShow: Int?,
    var Source: Int?,
    var Title: List<String>?,
    var Torder: Int?,
    var UID: String?,
    var order_num: Int?,
    var regular_num: Int?
)
