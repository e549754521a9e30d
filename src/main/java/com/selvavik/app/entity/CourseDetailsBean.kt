package com.selvavik.app.entity

/**
 * Every field is a non-null String, even counts, prices and flags, so callers must parse them.
 * CollectNum, IsCollect and IsBuy are var so they can be updated in place after a collect or buy
 * action.
 */
data class CourseDetailsBean(
    val AVTime: String,
    val AnswerPrice: String,
    val BuyNum: String,
    val CID: String,
    val ClassStatus: String,
    var CollectNum: String,
    val CourseNum: String,
    val CreateTime: String,
    val Desc: String,
    var IsCollect: String,
    val IsTui: String,
    val MUID: String,
    val PhotoUrl: String,
    val Price: String,
    val SortValue: String,
    val Status: String,
    val Summary: String,
    val TeacherID: String,
    val TermID: String,
    val Title: String,
    val Type: String,
    var IsBuy: String,
    val ImagesUrl : List<String>
)
