package com.selvavik.app.entity

/**
 * Every field is nullable and starts null, so a key missing from the payload leaves its field
 * null; callers must null-check.
 */
class TieDetailBean {
    var BID: String? = null
    var UID: String? = null
    var DPID: String? = null
    var DOName: String? = null
    var Sex: String? = null
    var Birthday: String? = null
    var Birth_Address: String? = null
    var Material: String? = null
    var Credit: String? = null
    var Content: String? = null
    var UpdateTime: String? = null
    var CreateTime: String? = null
    /**
     * Nullable but defaults to 0, so it is null only when explicitly set so; TieListBean keeps the
     * same value as a non-null Int.
     */
    var IsAppoint: Int? = 0
    var MemberType: Int? = 0
    var Status: String? = null
    var ReadCount: String? = null
    var ReplyNum: String? = null
    var NickName: String? = null
    var PhotoURL: String? = null
    var IsReply: String? = null
    var pre_bid: String? = null
    var next_bid: String? = null
    var IsSelf: String? = null
    /**
     * Mutable ArrayList, unlike ReplyList, so holders can add or remove image URLs in place.
     */
    var ImagesURL: ArrayList<String>? = null
    var ReplyList: List<ReplyListBean>? = null
    var SurplusReplyNumber: String? = null
    var DesignatedTeacher:String? =null
    var MasteSurplusReplyNumber:String?=null

    class ReplyListBean {
        var FBID: String? = null
        var UID: String? = null
        var PID: String? = null
        var Credit: String? = null
        var Content: String? = null
        var LikeNum: String? = null
        var ReplyType: String? = null
        var ok:String?=null
        var IsSelected: String? = null
        var CreateTime: String? = null
        var NickName: String? = null
        var PhotoURL: String? = null
        var Utype:String? = null
        /**
         * Non-null with default 0, so these counters can be read without a null check even when
         * absent.
         */
        var is_cai:Int=0
        var is_zan:Int=0
        var Data: List<DataBean>? = null

        class DataBean {
            var FBID: String? = null
            var UID: String? = null
            var PID: String? = null
            var Credit: String? = null
            var Content: String? = null
            var LikeNum: String? = null
            var ReplyType: String? = null
            var IsSelected: String? = null
            var CreateTime: String? = null
            var NickName: String? = null
            var PhotoURL: String? = null
            var Utype:String? = null

            /**
             * Delegates to Any, so equality is identity: two beans with identical fields are never
             * equal.
             */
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

        /**
         * A single String here, while the parent bean holds a list of image URLs.
         */
        var ImagesURL: String? = null
        override fun hashCode(): Int {
            return super.hashCode()
        }
    }

    /**
     * Identity equality, so lookups in sets or maps match only the same instance.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
