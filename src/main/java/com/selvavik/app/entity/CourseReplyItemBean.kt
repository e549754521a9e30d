package com.selvavik.app.entity

/**
 * Every field is nullable, so a missing value stays null.
 */
class CourseReplyItemBean {
    var CreateTime: String? = null
    var CID: String? = null
    var PhotoURL: String? = null
    var CRID: String? = null
    var Reply: String? = null
    var Content: String? = null
    var NickName: String? = null
}
