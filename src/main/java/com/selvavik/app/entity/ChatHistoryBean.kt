/*
 * One chat message record decoded by Gson, with nullable string fields except content.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class ChatHistoryBean {
    var DOID: String? = null
    var UID: String? = null
    var DOFID: String? = null
    var TOUID: String? = null
    var msg_type: String? = null
    @SerializedName("CreateTime") var createTime: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
    /**
     * Typed as Any, so Gson accepts any JSON shape here: strings stay strings, objects become
     * maps, arrays become lists and numbers become Double.
     */
    @SerializedName("Content") var content: Any? = null
    var IsMaster: String? = null
    var IsPrimary: String? = null
    var NickName: String? = null
    @SerializedName("ImagesURL") var imagesURL: String? = null
    var MasterRank: String? = null //主命理师排位

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return false
    }
}
