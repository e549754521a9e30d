/*
 * Groups a question with its AnswerBean list, an rType and a mutable canClick flag.
 */
package com.selvavik.app.entity

data class ReviewBean(
    val question: String? = null,
    val answerList: List<AnswerBean>? = null,
    val rType:Int,
    var canClick : Boolean
)
