/*
 * Holds one question record parsed by Gson. Annotated properties take capitalised JSON keys, while
 * unannotated ones such as TermID and qIndex are read under their own names.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class ReviewItemBean {
    //复盘题：QID
    @SerializedName("QID") var qid:String ?= null
    var TermID:String ?= null
    @SerializedName("TermName") var termName:String ?= null
    @SerializedName("Level") var level:String?= null
    /**
     * Picture is parsed from a JSON array of strings, and a missing key leaves it null.
     */
    @SerializedName("Picture") var picture : MutableList<String> ?= null
    @SerializedName("Content") var content:String?= null
    var IsChoosy:String?= null
    @SerializedName("Options") var options :String?= null
    @SerializedName("Analysis") var analysis:String ?= null
    var Difficulty:String ?=null
    var Type :String ?= null
    var Form :String ?= null

    var AnswerWrong :String?= null
    var IsPay: String ?= null
    @SerializedName("AnswerTotal") var answerTotal:String ?= null
    var qIndex :String ?= null
    @SerializedName("Status") var status :String ?= null
}
