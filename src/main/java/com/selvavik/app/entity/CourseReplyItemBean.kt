/*
 * Course reply record for Gson; annotations bind capitalized JSON keys to lower-camel properties,
 * and the other fields match by their own names.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class CourseReplyItemBean {
    var CreateTime: String? = null
    var CID: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
    var CRID: String? = null
    @SerializedName("Reply") var reply: String? = null
    @SerializedName("Content") var content: String? = null
    @SerializedName("NickName") var nickName: String? = null
}
