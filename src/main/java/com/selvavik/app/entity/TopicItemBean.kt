/*
 * Holds one topic entry as Gson parses it from JSON. Every value is a nullable string, so a key
 * missing from the response stays null.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class TopicItemBean {
    @SerializedName("TRID") var trid: String? = null
    @SerializedName("TermID") var termID: String? = null
    var TermName: String? = null
    var UID: String? = null
    @SerializedName("NickName") var nickName: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
    @SerializedName("LookCount") var lookCount: String? = null
    var LikeCount: String? = null
    var CollectCount: String? = null
    @SerializedName("LookPrice") var lookPrice: String? = null
    var AudioTime: String? = null
    @SerializedName("Amount") var amount: String? = null
    var MUID: String? = null
    var DisCount: String? = null
    @SerializedName("CreateTime") var createTime: String? = null
    @SerializedName("Status") var status: String? = null
    @SerializedName("Material") var material: String? = null
}
