/*
 * Review question with its answers; rType and canClick must be given, while canClick, selections,
 * pictures, analysis and follow id can change later.
 */
package com.selvavik.app.entity

data class DReviewBean(
        val QID: String? = null,
        val question: String? = null,
        val answerList: MutableList<AnswerBean>? = null,
        val rType: Int,
        var canClick: Boolean,
        var clickList: MutableList<Int>? = null,
        var picList: MutableList<String>? = null,
        var analysis: String? = null,
        var followId: String? = null
)
