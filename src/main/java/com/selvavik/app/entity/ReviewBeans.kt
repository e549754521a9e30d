/*
 * Carries QID, question and answers; rType, canClick, isLast and count have no defaults and must
 * be passed.
 */
package com.selvavik.app.entity

data class ReviewBeans(
        val QID: String? = null,
        val question: String? = null,
        val answerList: List<AnswerBean>? = null,
        val rType:Int,
        var canClick : Boolean,
        var isLast:Int,
        var count:String
)
