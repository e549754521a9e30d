/*
 * Gson-mapped answer entry holding author, content, praise count and nested replies; UID,
 * CreateTime, NID and QID keep their field names as JSON keys.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * 我的解答
 */
class QuestionCommentItemBean {

    @SerializedName("NickName") var nickName:String? = null
    var UID:String? = null
    @SerializedName("Content") var content:String? = null
    var CreateTime:String? = null
    @SerializedName("ID") var id:String? = null
    var NID:String? = null
    @SerializedName("IsChoosy") var isChoosy:String? = null
    @SerializedName("NRID") var nrid:String? = null
    @SerializedName("PraiseNumber") var praiseNumber:String? = null

    // 回复习得用的字段
    @SerializedName("PhotoURL") var photoURL:String? = null //头像
    var QID:String? = null //题目id 要跳转的时候用
    @SerializedName("Data") var data:List<CommentReviewBean>? = null //评论的评论


    /**
     * Returns false even for the same instance, so list contains, indexOf and remove never find an
     * item.
     */
    override fun equals(other: Any?): Boolean {
        return false
    }
}
