package com.selvavik.app.entity

/**
 * Like CourseItem but with payment and learning fields; every property is a nullable String
 * defaulting to null. classState breaks the capitalised naming, so a name-matched mapping would
 * need that exact key.
 */
class CourseItemBean{
    var AVTime: String? = null
    var Amount: String? = null
    var BuyNum: String? = null
    var CID: String? = null
    var COID: String? = null
    var CollectNum: String? = null
    var CourseNum: String? = null
    var CreateTime: String? = null
    var IsPay: String? = null
    var IsTui: String? = null
    var LearnTime: String? = null
    var MUID: String? = null
    var PayStatus: String? = null
    var PhotoUrl: String? = null
    var Price: String? = null
    var Status: String? = null
    var Summary: String? = null
    var TermID: String? = null
    var Title: String? = null
    var Type: String? = null
    var ByName: String? = null
    var classState:String? = null
}
