package com.selvavik.app.entity

/**
 * Every field is nullable and starts null, except count and isLast.
 */
class ComItemBean {
    var Amount: String? = null
    var AppendReply: String? = null // 追问回复
    var ReplyContent: String? = null
    var TRID: String? = null
    var UID: String? = null
    var MUID: String? = null
    var Content: String? = null
    var TermID: String? = null
    var LookPrice: String? = null
    var CollectCount: String? = null
    var LookCount: String? = null
    var DisCount: String? = null
    var LikeCount: String? = null
    var Thumbnail: String? = null
    var Material: String? = null
    var PhotoURL: String? = null
    var NickName: String? = null
    var AudioTime: String? = null
    var ByName: String? = null
    var MasterPhoto: String? = null
    /**
     * Starts as an empty string rather than null, unlike the other fields.
     */
    var count: String? = ""
    /**
     * Nullable but starts at 0.
     */
    var isLast: Int? = 0
}
