/*
 * Maps the JSON keys Content, Reply and ReplyBtnText through Gson onto lowercase nullable
 * properties.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class ReviewItem {
    @SerializedName("Content") var content :String?= null
    @SerializedName("Reply") var reply :String ?= null
    @SerializedName("ReplyBtnText") var replyBtnText:String?= null
}
