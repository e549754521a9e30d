/*
 * Holds one question parsed by Gson from JSON. Fields with @SerializedName take the capitalized
 * key it names; unannotated fields match a key spelled exactly like the field. Options, tags and
 * master parse into their own item types.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class QuestionDetailsBean {
    /**
     * Starts at 1 and answerNum at 0; because the class has a no-argument constructor, these
     * defaults stay when the JSON lacks the keys.
     */
    var rightNum:Int=1
    var answerNum: Int = 0
    @SerializedName("Content") var content: String? = null//题目
    @SerializedName("QID") var qid: String? = null//题目ID
    @SerializedName("Level") var level: String? = null
    var CID: String? = null
    var UID: String? = null//上传人ID
    var CCID: String? = null
    @SerializedName("TermID") var termID: String? = null
    @SerializedName("TermName") var termName: String? = null
    @SerializedName("Type") var type: String? = null
    var Form: String? = null
    var Sort: String? = null
    var Status: String? = null
    var IsChoosy: String? = null
    @SerializedName("Picture") var picture: List<String>? = null
    @SerializedName("Analysis") var analysis: String? = null
    var Difficulty: String? = null
    @SerializedName("IsCollect") var isCollect: String? = null
    var IsPay: String? = null
    var Knowledge: String? = null
    var CreateTime: String? = null
    var NeedCredit: String? = null
    var Series: String? = null
    @SerializedName("AnswerWrong") var answerWrong: String? = null
    @SerializedName("AnswerTotal") var answerTotal: String? = null
    @SerializedName("Master") var master: MasterItemBean? = null
    @SerializedName("Options") var options: List<OptionsItemBean>? = null
    @SerializedName("Tags") var tags: List<TagsItemBean>? = null

    /**
     * Returns false for every argument, itself included, so contains or indexOf never find an
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        return false
    }
}
