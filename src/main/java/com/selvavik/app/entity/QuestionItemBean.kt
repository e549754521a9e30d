/*
 * Smaller question record for list pages, holding the text, counters, options and tags; with no
 * @SerializedName, each field is filled from the key spelled exactly like its name.
 */
package com.selvavik.app.entity

class QuestionItemBean {
    var answerType: Int = 0//答题类型
    var answerNum: Int = 0
    var Content: String? = null//题目名
    var QID: String? = null//题目ID
    var Level: String? = null//题目级别
    var TermID: String? = null
    var Type: String? = null//题目类型
    var Status: String? = null
    var IsChoosy: String? = null
    var Picture: List<String>? = null
    var Analysis: String? = null//解析
    var Difficulty: String? = null//难度
    var IsCollect: String? = null//是否收藏
    var AnswerWrong: String? = null//错误次数
    var AnswerTotal: String? = null//回答次数
    //二级数据
    var Options: List<OptionsItemBean>? = null
    var Tags: List<TagsItemBean>? = null
}
