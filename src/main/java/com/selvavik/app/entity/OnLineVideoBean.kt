/*
 * Models one course or live-video record as mutable Serializable properties, with nested types for
 * its attached audio/video item, a page of reviews and their entries, and its directory entries.
 * Counts, prices and flags are held as strings, most defaulting to "0", so callers parse or
 * compare them as text. Every nested class also implements Serializable, so the whole object graph
 * can be written by Java serialization. Their equals and hashCode defer to Any, so instances
 * compare by identity.
 */
package com.selvavik.app.entity

import java.io.Serializable

class OnLineVideoBean : Serializable {
    var Balance: String? = null
    var CID: String? = null
    var MUID: String? = null
    var Title: String? = null
    var Type = "0"  // 直播状态，0：未开播 1：正在直播 2：回放完成
    var CourseNum = "0"
    var BuyNum = "0"
    var Desc: String? = null
    var collegeDesc: String? = null  //商学院课程详情
    var shortDesc = "" //商学院课程摘要
    /**
     * Typed as List, so Java serialization works only if the list object assigned here is itself
     * serializable.
     */
    var ImagesUrl: List<String>? = null
    var Price: String? = null
    var Thumbnail: String? = null
    var ByName: String? = null
    var MTitle: String? = null
    var Resume: String? = null
    var Summary: String? = null
    var PhotoURL: String? = null
    var Torder = "0" // 团购标记 1:团购 0:正常
    var FansNum = "0"
    var Featured //主讲详细简介
            : String? = null
    var IsPlay = "0" //是否可以播放
    var COID: String? = null
    var ShareTitle: String? = null
    var ShareDesc: String? = null
    var ShareImage: String? = null
    var ShareURL: String? = null
    /**
     * AvInfoBean and ReviewListBean must stay Serializable, otherwise serializing an outer bean
     * that holds a non-null instance throws NotSerializableException.
     */
    var avInfo: AvInfoBean? = null
    var status = "0"
    var reviewList: ReviewListBean? = null

    var MasterTag:ArrayList<String>? = null
    var directory:ArrayList<DirectoryBean>? =null


    class AvInfoBean : Serializable {
        var KID: String? = null
        var Title: String? = null
        var Type = "0"  // 随课视频类型，0：音频 1：视频
        var AVUrl: String? = null
        var AVTime = "0"
        var Content: String? = null
        var PlayNum = "0"
        var IsFree = "0"
        /**
         * Behaves as if not overridden: two beans with identical fields are unequal and hash apart
         * in sets and maps.
         */
        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }
    }

    class ReviewListBean : Serializable {
        /**
         * Unlike count, the page total is an Int, with default 0.
         */
        var pages:Int = 0
        var count = "0"  // 总条数
        var master = "0"

        var list: List<ListBean>? = null

        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }


        class ListBean : Serializable {
            var RID: String? = null
            var Content: String? = null
            var Reply: String? = null
            var Createtime: String? = null
            var NickName: String? = null
            var PhotoURL: String? = null
            override fun hashCode(): Int {
                return super.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                return super.equals(other)
            }
        }

    }

    class DirectoryBean : Serializable {
        var KID:String? = null          //随课ID
        var Title:String? = null                //随课标题
        var Type:String = "0"            // 随课视频类型，0：音频 1：视频
        var AVUrl:String? = null           //随课视频URL
        var AVTime:String = "0"            //视频时长,格式01:20)
        var ReallyAVTime:String? = null    //随课时长,格式01:20)
        var Content:String? = null                 //随课内容
        var PlayNum:String = "0"          //随课学习人数
        /**
         * Three states, so a check for "1" alone treats both "0" and "-1" as not free.
         */
        var IsFree:String= "0"       //是否付费 0:代表不免费（需付费）1：代表免费 -1:代表不允许播放
        var IsCurrent:String = "0"//当前是否正在播放 0:代表没有播放当前视频  1:代表正在播放当前视频
        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

    }



}
