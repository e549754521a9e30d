/*
 * Holds one review question with its answer list and per-question view state; rType, canClick,
 * isLast and count have no defaults and must be passed.
 */
package com.selvavik.app.entity

data class DoubleReviewBean (
    val QID:String?=null,
    val question:String?=null,
    val answerList:List<AnswerBean>?=null,
    val rType:Int,//=1答案是文字，12是图片，3图片选图+单选文字
    var canClick:Boolean,
    var isLast:Int,
    var count:String,
    var clickList:List<Int>? = null,
    var picList:List<String>? = null,
    //本地
    var analysis:String?=null,
    //最先加一个字段 即这个项目的标志 生成后进行后续的set
    var followId:String?=null
)
