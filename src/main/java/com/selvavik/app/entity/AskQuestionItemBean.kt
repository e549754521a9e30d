package com.selvavik.app.entity

/**
 * All fields are nullable, so every read must handle a missing value.
 */
class AskQuestionItemBean {
    var PZLID: String? = null
    var PLID: String? = null
    var TermID: String? = null
    var TermName: String? = null
    var UID: String? = null
    var Question: String? = null
    var CreateTime: String? = null
    var Summary: String? = null
    var JsonResult: JsonResultBean? = null
}
