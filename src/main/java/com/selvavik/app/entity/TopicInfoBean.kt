package com.selvavik.app.entity

/**
 * Numeric values such as Amount, LookCount and LookPrice are kept as strings and must be parsed
 * before arithmetic.
 */
class TopicInfoBean {

    var TRID: String? = null

    var IsFree: String? = null
    var Amount: String? = null
    var IsOpen: String? = null
    var Material: String? = null

    var Status: String? = null
    var orderID: String? = null
    var UID: String? = null
    var NickName: String? = null
    var PhotoURL: String? = null
    var TermID: String? = null
    var Content: String? = null
    var CreateTime: String? = null
    var LookCount: String? = null
    var CollectCount: String? = null
    var IsCollect: String? = null
    var IsAppend: String? = null
    var AppendReply: String? = null
    var LookPrice: String? = null
    var Target: String? = null
    var MasterPhoto: String? = null
    var MUID: String? = null
    var AppendTime: String? = null
    /**
     * Tags, Message and BigImages are null when absent, not empty lists.
     */
    var Tags: List<TagsItemBean>? = null
    var Thumbnail: String? = null
    var ReplyContent: String? = null
    var Message: List<MessageInfo>? = null
    var ReplyTime: String? = null
    var Apitips:String?=null
    var ByName: String? = null
    var TermName: String? = null
    var AudioTime: String? = null
    var ContentTime: String? = null
    var BigImages: List<String>? = null
    var ButtonText:String?=null
    var LikeCount:String?=null
    var DisCount:String?=null


}
