/*
 * Models one entry of a review list. Gson fills each field by its JSON key, and @SerializedName
 * renames Content and NickName to lower-case properties.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class CommentReviewBean {
    /**
     * 评价列表
     */
    var CreateTime: String? = null
    var IsChoosy: String? = null
    var PID: String? = null
    var ID: String? = null
    @SerializedName("Content") var content: String? = null
    var PhotoURL: String? = null
    var QID: String? = null
    @SerializedName("NickName") var nickName: String? = null
    var PraiseNumber: String? = null

    override fun equals(other: Any?): Boolean {
        return false
    }
}
