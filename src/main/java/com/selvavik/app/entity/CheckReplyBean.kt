/*
 * Holds a parsed server reply that decides whether the current user may chat or reply, plus the
 * data shown alongside that decision. Gson fills each property by its JSON key, with
 * @SerializedName mapping a key to a differently cased name. Nested beans carry the other party's
 * profile (UinfoBean), the order with its voice-call prices and call credentials (OinfoBean), the
 * reply list (ReplyBean) and the sender's contact details (FromInfoClass). canChat reads only the
 * top-level status string.
 */
package com.selvavik.app.entity

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class CheckReplyBean {
    var fromUtype: String? = null
    var bottomButtonText: String? = null
    var open: String? = null
    var hint: String? = null
    var errmsg: String? = null
    var status: String? = null
    var userRankName: String? = null
    /**
     * Keeps 0 when the JSON lacks this key, because Gson builds the object through its no-argument
     * constructor and the initializer runs first.
     */
    var is_give_voice = 0
    var MiniMinrewardAmount = 0
    var MinrewardDescribe: String? = null
    var uinfo: UinfoBean? = null
    var illegalKeyword: List<String>? = null//违法关键词
    var abuseKeyword: List<String>? = null//辱骂关键词
    var baiduaiToken: String? = null//百度ai 的 token
    var carouselArr: List<String>? = null
    var oinfo: OinfoBean? = null
    class UinfoBean {
        var UID: String? = null
        var ByName: String? = null
        var Title: String? = null
        var PhotoURL: String? = null
        var Resume: String? = null
        var MasterTag: List<String>? = null
        var MScore: String? = null
        var Featured: String? = null
        var FansNum: String? = null
        var Torder: String? = null
        var IsFans: String? = null
    }

    class OinfoBean {
        var UID: String? = null
        /**
         * DPID is the only numeric field in the order bean, so it reads 0 rather than null when
         * absent.
         */
        var DPID: Int=0
        var DOID: String? = null
        var Sex: String? = null
        var SexStr: String? = null
        var Birthday: String? = null
        var Birth_Address: String? = null
        var Now_Address: String? = null
        var CreateTime: String? = null
        var Status: String? = null
        var IsConfirm: String? = null
        var IsVoicecall: String? = null
        var DOName: String? = null
        var Amount: String? = null
        var doname_rel: String? = null
        var VoicecallPriceList:ArrayList<VoiceCallPriceBean>? = null //通话价格列表
        var VoiceDuration: String? = null
        var IsShare: String? = null
        var IsReviews: String? = null
        /**
         * The current user's and the other party's AgoraInfoBean each hold their own channel name,
         * uid and token strings.
         */
        var CurrentAgoraInfo: AgoraInfoBean? = null //当前用户的通话信息
        var OtherAgoraInfo: AgoraInfoBean? = null //对方的通话信息

        // Derived from doname_rel; assigning a value has no effect
        var donameText: String
            get() = when (doname_rel) {
                "0"  -> "未知"
                "10"  -> "自己"
                "20"  -> "伴侣"
                "30"  -> "朋友"
                "40"  -> "父母"
                "50"  -> "其他"
                else -> ""
            }
            set(value) {
            }
    }

    /**
     * Implements Serializable, and since every field is a String, a price entry can be written out
     * with Java serialization without further work.
     */
    class VoiceCallPriceBean: Serializable {
        var Title: String? = null
        var Duration: String? = null
        var Price: String? = null
    }
    class AgoraInfoBean {
        var UID: String? = null
        var ChannelName: String? = null
        var IntUid: String? = null
        var Token: String? = null
    }
    /**
     * True only when status is exactly "1"; a null status or any other value such as "0" or "2"
     * gives false.
     */
    fun canChat() : Boolean {
        return status == "1"
    }
        var reply: ArrayList<ReplyBean>? = null
    var serviceWeCom: String? = null
    var fromInfo: FromInfoClass? = null
   /**
    * Serializable like VoiceCallPriceBean, with its fields all strings or a Boolean.
    */
   class ReplyBean: Serializable  {
        /**
         * Maps the JSON key "Content" onto the lower-case property.
         */
        @SerializedName("Content") var content: String? = null
        var ID: String? = null
        var UID: String? = null
        /**
         * Is not filled from any shown JSON key, so it starts false for every parsed reply.
         */
        var isOpen = false//是否打开

        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return false
        }
    }

    class FromInfoClass  {
        var UID: String? = null
        var NickName: String? = null
        var PhotoURL: String? = null
        var UserRank: String? = null
        var Utype: String? = null
        var CellPhone: String? = null
        var ServiceTelephone: String? = null
        var ServiceWeChat: String? = null
    }

}
