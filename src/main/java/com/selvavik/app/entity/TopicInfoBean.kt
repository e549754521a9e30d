/*
 * Holds one topic's header as Gson reads it from JSON. Annotated fields take the quoted key, and
 * the others are matched by their own capitalised names, so those Kotlin names double as JSON
 * keys. Every field is nullable and starts as null, so a key that is absent stays null.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class TopicInfoBean {

    var TRID: String? = null

    var IsFree: String? = null
    @SerializedName("Amount") var amount: String? = null
    var IsOpen: String? = null
    var Material: String? = null

    @SerializedName("Status") var status: String? = null
    var orderID: String? = null
    var UID: String? = null
    var NickName: String? = null
    var PhotoURL: String? = null
    @SerializedName("TermID") var termID: String? = null
    var Content: String? = null
    var CreateTime: String? = null
    @SerializedName("LookCount") var lookCount: String? = null
    @SerializedName("CollectCount") var collectCount: String? = null
    @SerializedName("IsCollect") var isCollect: String? = null
    var IsAppend: String? = null
    var AppendReply: String? = null
    var LookPrice: String? = null
    @SerializedName("Target") var target: String? = null
    var MasterPhoto: String? = null
    var MUID: String? = null
    var AppendTime: String? = null
    /**
     * Tags and Message are read as lists of the element types named here, and each stays null, not
     * empty, when its key is missing.
     */
    @SerializedName("Tags") var tags: List<TagsItemBean>? = null
    var Thumbnail: String? = null
    var ReplyContent: String? = null
    @SerializedName("Message") var message: List<MessageInfo>? = null
    var ReplyTime: String? = null
    var Apitips:String?=null
    var ByName: String? = null
    @SerializedName("TermName") var termName: String? = null
    var AudioTime: String? = null
    var ContentTime: String? = null
    var BigImages: List<String>? = null
    @SerializedName("ButtonText") var buttonText:String?=null
    var LikeCount:String?=null
    var DisCount:String?=null


}
