package com.selvavik.app.entity

/**
 * 我的解答
 */
class QuestionCommentItemBean {

    /**
     * All fields are nullable strings, including flags such as IsChoosy and counts such as
     * PraiseNumber, so each needs parsing and a null check before use.
     */
    var NickName:String? = null
    var UID:String? = null
    var Content:String? = null
    var CreateTime:String? = null
    var ID:String? = null
    var NID:String? = null
    var IsChoosy:String? = null
    var NRID:String? = null
    var PraiseNumber:String? = null

    // 回复习得用的字段
    var PhotoURL:String? = null //头像
    var QID:String? = null //题目id 要跳转的时候用
    var Data:List<CommentReviewBean>? = null //评论的评论


    override fun equals(other: Any?): Boolean {
        return false
    }
}
