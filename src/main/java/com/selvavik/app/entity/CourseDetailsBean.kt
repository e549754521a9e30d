package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, even counts, prices and flags, so callers must parse them.
 * collectNum, isCollect and isBuy are var so they can be updated in place after a collect or buy
 * action.
 */
data class CourseDetailsBean(
    val AVTime: String,
    @SerializedName("AnswerPrice") val answerPrice: String,
    @SerializedName("BuyNum") val buyNum: String,
    val CID: String,
    val ClassStatus: String,
    @SerializedName("CollectNum") var collectNum: String,
    @SerializedName("CourseNum") val courseNum: String,
    val CreateTime: String,
    @SerializedName("Desc") val desc: String,
    @SerializedName("IsCollect") var isCollect: String,
    val IsTui: String,
    val MUID: String,
    val PhotoUrl: String,
    @SerializedName("Price") val price: String,
    val SortValue: String,
    val Status: String,
    @SerializedName("Summary") val summary: String,
    @SerializedName("TeacherID") val teacherID: String,
    @SerializedName("TermID") val termID: String,
    @SerializedName("Title") val title: String,
    val Type: String,
    @SerializedName("IsBuy") var isBuy: String,
    @SerializedName("ImagesUrl") val imagesUrl : List<String>
)
