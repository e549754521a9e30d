/*
 * Models one entry of a list, carrying amounts, reply text, counts, media and author fields as
 * strings. Gson fills the fields by JSON key, and @SerializedName renames some capitalised keys to
 * lower-case properties.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class ComItemBean {
    var Amount: String? = null
    var AppendReply: String? = null // 追问回复
    @SerializedName("ReplyContent") var replyContent: String? = null
    var TRID: String? = null
    var UID: String? = null
    @SerializedName("MUID") var mUID: String? = null
    var Content: String? = null
    var TermID: String? = null
    var LookPrice: String? = null
    var CollectCount: String? = null
    var LookCount: String? = null
    var DisCount: String? = null
    var LikeCount: String? = null
    var Thumbnail: String? = null
    @SerializedName("Material") var material: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
    var NickName: String? = null
    var AudioTime: String? = null
    var ByName: String? = null
    @SerializedName("MasterPhoto") var masterPhoto: String? = null
    /**
     * count starts as an empty string and isLast as 0, values that stay when the JSON omits these
     * keys.
     */
    var count: String? = ""
    var isLast: Int? = 0
}
