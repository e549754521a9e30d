package com.selvavik.app.entity

class ReviewItemBean {
    //复盘题：QID
    var QID:String ?= null
    var TermID:String ?= null
    var TermName:String ?= null
    var Level:String?= null
    /**
     * Picture may be null as well as empty; check both before showing images.
     */
    var Picture : MutableList<String> ?= null
    var Content:String?= null
    var IsChoosy:String?= null
    var Options :String?= null
    var Analysis:String ?= null
    var Difficulty:String ?=null
    var Type :String ?= null
    var Form :String ?= null

    /**
     * Numeric counts here arrive as Strings, so parse them before doing any arithmetic.
     */
    var AnswerWrong :String?= null
    var IsPay: String ?= null
    var AnswerTotal:String ?= null
    var qIndex :String ?= null
    var Status :String ?= null
}
