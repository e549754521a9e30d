/*
 * A mutable record of one study-course message. readState defaults to 0, and every other field
 * starts as null until deserialization or code sets it.
 */
package com.selvavik.app.entity

class StudyCourseItemBean{
    var CCID: Int? = null
    var CCRID: String? = null //记录ID
    var Content: String? = null
    var CreateTime: String? = null
    var ImagesURL: String? = null
    var NickName: String? = null
    var PhotoURL: String? = null
    var Thumbnail: String? = null
    var UID: String? = null
    var msg_type: String? = null
    var type: Int? = null
    var readState:Int? = 0//0是未读1是已读
}
