/*
 * Describes one post row in a list. Gson reads it from JSON, and it is marked Serializable so it
 * can be written out with Java serialization. statusText turns the Status code into a display
 * label.
 */
package com.selvavik.app.entity

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class TieListBean:Serializable {

    var Industry: String? = null
    var IndustryName: String? = null
    var SurplusReplyNumber: String? = null
    var IsBlacklist: String? = null
    @SerializedName("BID") var bid: String? = null
    var IsAppoint: Int = 0
    var MemberType: Int = 0
    var regular_num:Int = 0
    @SerializedName("DPName") var dPName: String? = null
    var UID: String? = null
    var DTID: String? = null
    var Credit: String? = null
    @SerializedName("Content") var content: String? = null
    @SerializedName("ReadCount") var readCount: String? = null
    @SerializedName("ReplyNum") var replyNum: String? = null
    var Status: String? = null
    // Display text derived from Status; assignments are ignored
    var statusText: String
        get() {
            // statusText has no backing field, so it is recomputed on each read, and neither Gson
            // nor Java serialization stores it.
            var status = ""
            when (Status) {
                "1" -> status = "新鲜的"
                "2" -> status = "进行中"
                "3" -> status = "已完成"
            }
            // Any Status other than "1", "2" or "3", null included, matches no branch and yields
            // an empty string.
            return status
        }
        set(value) {}
    @SerializedName("CreateTime") var createTime: String? = null
    var NickName: String? = null
    var PhotoURL: String? = null

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
