/*
 * Holds one record of nullable String and list fields, with no logic of its own; every property is
 * a mutable var.
 */
package com.selvavik.app.entity

/**
 * Counters such as ViewNum and ReplyNum are Strings, so parse them before arithmetic; the list
 * elements are Any? and are not type-checked.
 */
data class MasterTalk(
    var CollectNum: String?,
    var CreateTime: String?,
    var ImageURL: List<Any?>?,
    var IsHot: String?,
    var IsLike: String?,
    var IsTop: String?,
    var IsTui: String?,
    var MUID: String?,
    var MasterBonus: String?,
    var MasterTag: List<String?>?,
    var NTID: String?,
    var NTName: String?,
    var NickName: String?,
    var PhotoURL: String?,
    var ReplyNum: String?,
    var Summary: String?,
    var TID: String?,
    var Title: String?,
    var UID: String?,
    var ViewNum: String?,
    var goods: List<Any?>?,
    var image_url: List<Any?>?
)
