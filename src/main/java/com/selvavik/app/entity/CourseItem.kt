package com.selvavik.app.entity

/**
 * All fields are nullable and default to null, so any key absent from the source data stays null
 * and readers must check before use.
 */
class CourseItem{
    var AVTime: String? = null
    var BuyNum: String? = null
    var CID: String? = null
    var CollectNum: String? = null
    var CourseNum: String? = null
    var IsTui: String? = null
    var MUID: String? = null
    var PhotoUrl: String? = null
    var Price: String? = null
    var Summary: String? = null
    var TermID: String? = null
    var Title: String? = null
    var Type: String? = null
    var ByName: String? = null
}
