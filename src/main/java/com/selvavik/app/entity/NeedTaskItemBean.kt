/*
 * Describes one task item; the SerializedName annotations let Gson fill lowercase properties from
 * capitalized keys, while the other fields match keys by their own names.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class NeedTaskItemBean {

    var NTID: String? = null
    var UID: String? = null
    @SerializedName("Status") var status: String? = null
    var idSTR: String? = null
    @SerializedName("Title") var title: String? = null
    @SerializedName("Summary") var summary: String? = null
    @SerializedName("Kind") var kind: String? = null
    @SerializedName("CreateTime") var createTime: String? = null
    @SerializedName("PageType") var pageType: String? = null
}
