package com.selvavik.app.entity

/**
 * 答案集合
 */
data class AnswerBean(val content:String,val bol:Boolean)
