package com.selvavik.app.entity

class QuestionDetailsBean {
    /**
     * Starts at 1, unlike answerNum, which starts at 0.
     */
    var rightNum:Int=1
    var answerNum: Int = 0
    var Content: String? = null//题目
    var QID: String? = null//题目ID
    var Level: String? = null
    var CID: String? = null
    var UID: String? = null//上传人ID
    var CCID: String? = null
    var TermID: String? = null
    var TermName: String? = null
    var Type: String? = null
    var Form: String? = null
    var Sort: String? = null
    var Status: String? = null
    var IsChoosy: String? = null
    var Picture: List<String>? = null
    var Analysis: String? = null
    var Difficulty: String? = null
    var IsCollect: String? = null
    var IsPay: String? = null
    var Knowledge: String? = null
    var CreateTime: String? = null
    var NeedCredit: String? = null
    var Series: String? = null
    var AnswerWrong: String? = null
    var AnswerTotal: String? = null
    var Master: MasterItemBean? = null
    var Options: List<OptionsItemBean>? = null
    var Tags: List<TagsItemBean>? = null

    /**
     * Always false, even when an instance is compared with itself, so contains, indexOf and remove
     * by value never match one, and hash-based sets treat every instance as distinct.
     */
    override fun equals(other: Any?): Boolean {
        return false
    }
}
