/*
 * A question record for Gson. @SerializedName maps capitalised JSON keys to lower-camel
 * properties. The other fields keep their JSON names.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class AskQuestionItemBean {
    var PZLID: String? = null
    var PLID: String? = null
    var TermID: String? = null
    @SerializedName("TermName") var termName: String? = null
    var UID: String? = null
    @SerializedName("Question") var question: String? = null
    @SerializedName("CreateTime") var createTime: String? = null
    var Summary: String? = null
    var JsonResult: JsonResultBean? = null
}
