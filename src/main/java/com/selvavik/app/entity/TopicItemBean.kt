package com.selvavik.app.entity

/**
 * Every field is a nullable String, including counts, prices and times, so callers must parse
 * numbers themselves and handle null or non-numeric values.
 */
class TopicItemBean {
    var TRID: String? = null
    var TermID: String? = null
    var TermName: String? = null
    var UID: String? = null
    var NickName: String? = null
    var PhotoURL: String? = null
    var LookCount: String? = null
    var LikeCount: String? = null
    var CollectCount: String? = null
    var LookPrice: String? = null
    var AudioTime: String? = null
    var Amount: String? = null
    var MUID: String? = null
    var DisCount: String? = null
    var CreateTime: String? = null
    var Status: String? = null
    var Material: String? = null
}
