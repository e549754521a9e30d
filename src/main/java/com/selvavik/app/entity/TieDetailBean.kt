/*
 * Holds one post's detail as Gson parses it from JSON. Each @SerializedName gives the JSON key,
 * and unannotated properties are matched by their own names, so renaming one changes the key it
 * expects. The post carries its replies in ReplyListBean, and each reply nests further DataBean
 * entries, giving a two-level reply tree. pre_bid and next_bid hold the ids of the neighbouring
 * posts. Every class here keeps identity equality, so two beans with identical fields are never
 * equal.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class TieDetailBean {
    var BID: String? = null
    var UID: String? = null
    var DPID: String? = null
    var DOName: String? = null
    @SerializedName("Sex") var sex: String? = null
    @SerializedName("Birthday") var birthday: String? = null
    @SerializedName("Birth_Address") var birth_Address: String? = null
    @SerializedName("Material") var material: String? = null
    @SerializedName("Credit") var credit: String? = null
    @SerializedName("Content") var content: String? = null
    var UpdateTime: String? = null
    @SerializedName("CreateTime") var createTime: String? = null
    /**
     * Stays 0 when the JSON has no IsAppoint key, because the initializer runs in the no-arg
     * constructor before Gson fills fields; memberType behaves the same way.
     */
    @SerializedName("IsAppoint") var isAppoint: Int? = 0
    @SerializedName("MemberType") var memberType: Int? = 0
    var Status: String? = null
    @SerializedName("ReadCount") var readCount: String? = null
    @SerializedName("ReplyNum") var replyNum: String? = null
    @SerializedName("NickName") var nickName: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
    @SerializedName("IsReply") var isReply: String? = null
    var pre_bid: String? = null
    var next_bid: String? = null
    @SerializedName("IsSelf") var isSelf: String? = null
    /**
     * A list of image addresses here, whereas ReplyListBean below reads the same ImagesURL key as
     * a single string.
     */
    @SerializedName("ImagesURL") var imagesURL: ArrayList<String>? = null
    @SerializedName("ReplyList") var replyList: List<ReplyListBean>? = null
    @SerializedName("SurplusReplyNumber") var surplusReplyNumber: String? = null
    var DesignatedTeacher:String? =null
    @SerializedName("MasteSurplusReplyNumber") var masteSurplusReplyNumber:String?=null

    /**
     * One reply to the post; its data list holds the nested answers beneath it.
     */
    class ReplyListBean {
        var FBID: String? = null
        @SerializedName("UID") var uid: String? = null
        var PID: String? = null
        var Credit: String? = null
        @SerializedName("Content") var content: String? = null
        var LikeNum: String? = null
        var ReplyType: String? = null
        var ok:String?=null
        @SerializedName("IsSelected") var isSelected: String? = null
        @SerializedName("CreateTime") var createTime: String? = null
        @SerializedName("NickName") var nickName: String? = null
        @SerializedName("PhotoURL") var photoURL: String? = null
        @SerializedName("Utype") var utype:String? = null
        /**
         * These counters are non-null and default to 0, so a missing key still leaves a usable
         * value.
         */
        var is_cai:Int=0
        var is_zan:Int=0
        @SerializedName("Data") var data: List<DataBean>? = null

        /**
         * A nested answer inside a reply; it repeats the reply's fields but has no ok, is_cai,
         * is_zan or image fields and no further nesting.
         */
        class DataBean {
            var FBID: String? = null
            var UID: String? = null
            @SerializedName("PID") var pid: String? = null
            var Credit: String? = null
            @SerializedName("Content") var content: String? = null
            var LikeNum: String? = null
            var ReplyType: String? = null
            var IsSelected: String? = null
            var CreateTime: String? = null
            @SerializedName("NickName") var nickName: String? = null
            var PhotoURL: String? = null
            var Utype:String? = null

            override fun equals(other: Any?): Boolean {
                return super.equals(other)
            }

            override fun hashCode(): Int {
                return super.hashCode()
            }
        }

        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        @SerializedName("ImagesURL") var imagesURL: String? = null
        override fun hashCode(): Int {
            return super.hashCode()
        }
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
