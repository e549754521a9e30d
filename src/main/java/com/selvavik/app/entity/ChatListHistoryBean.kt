/*
 * Decoded chat history response holding a message list plus optional oinfo and info blocks. Pages
 * defaults to 0 when the key is absent.
 */
package com.selvavik.app.entity

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class ChatListHistoryBean{

    var status: String? = null
    var pages: Int = 0
    var utype: String? = null
    var list: ArrayList<ChatHistoryBean>? = null
    var oinfo: OInfoClass? = null
    var info: InfoBean? = null

    /**
     * Declared inner, so each instance is tied to an enclosing ChatListHistoryBean. Directory
     * reuses OnLineVideoBean's directory entries.
     */
    inner class InfoBean {

        var Title: String? = null
        var Subject: String? = null
        var CID: String? = null
        var PlayNum: String? = null
        var PayStatus: String? = null
        var Directory: ArrayList<OnLineVideoBean.DirectoryBean>? = null
    }

    class OInfoClass {
        var UID: String? = null
        @SerializedName("MUID") var muid: String? = null
        var CreateTime: String? = null
        var Status: String? = null
        var IsOpen: String? = null
    }
}
