/*
 * Holds one record of nullable String fields, with no logic or validation.
 */
package com.selvavik.app.entity

/**
 * Numeric-looking fields such as Credit and ReadCount stay Strings; the generated equals compares
 * all sixteen fields.
 */
data class MasterTie(
    var BID: String?,
    var Content: String?,
    var CreateTime: String?,
    var Credit: String?,
    var DPID: String?,
    var DPName: String?,
    var DTID: String?,
    var ExclusiveAnswer: String?,
    var Industry: String?,
    var MasterName: String?,
    var NickName: String?,
    var PhotoURL: String?,
    var ReadCount: String?,
    var ReplyNum: String?,
    var Status: String?,
    var UID: String?
)
