/*
 * Plain data holders for a master's profile, with nested product, event and review lists. Every
 * field is a nullable string or list that stays null until it is set, and numeric or flag values
 * such as Rank, FansNum and IsBusy are kept as text. ReviewsBean is the one class whose getter
 * changes a value: it trims CreateTime when the field is read.
 */
package com.selvavik.app.bean

class MasterInfoBean{
     var UID:String? = null//师傅的Id
     var IsMeet:String? = null//是否接待过
     var IsOrder:String? = null//是否有该师傅的订单
     var Status:String ? = null
     var ByName:String? = null//师傅的昵称
     var Title:String? = null//老师身份
     var MasterCover:String? = null//背景图
     var TianGuan:String? = null//天官
     var Hiredate:String? = null//工作日期
     var SettleDate:String? = null//入住日期
     var Featured:String? = null//擅长
     var Label:List<String>? = null//标签
     var Resume:String? = null//简历(作品展示等)
     /**
      * Rank is text, so it must be compared with string values such as "-1", not with numbers.
      */
     var Rank:String? = null//等级,-1=营业前,0=初级,1=金算,4=终级
     var RankName:String? = null//等级名称
     var Torder:String? = null //订单数量(终身)
     var FansNum:String? = null//粉丝数
     var IsFans:String? = null//是否已经关注(1=已关注,0=未关注)
     var Prompt:String? = null//提示语
     var City:String? = null//工作城市(空=在全国)
     var County:String? = null//工作区县(空=城市全境)
     var Area:String? = null//工作城市+区县(空=全国)
     var PhotoURL:String? = null//头像
     var Summary:String? = null//概要
     var VerifyURL:String? = null//证书链接
     var MScore:String? = null//大师评分
     /**
      * Several paths sit in one string joined by |, so it must be split before use.
      */
     var IDphotos:String? = null//证件照片路径,以|分隔
     var IsBusy:String?=null//忙(1=非常忙,0=很闲)
     var IsVerify:String?=null//是否生效验证(1=已验证,0=未验证)
     var ShareTitle:String?=null//分享标题
     var ShareDesc:String?=null//分享描述
     var ShareURL:String?=null//分享连接
     var ShareIMG:String?=null//分享图片
     var products:List<ProductBean>?= null
     var eventlist:List<EventBean>? = null
     var reviews:List<ReviewsBean>? = null

    /**
     * This override delegates to Any, so two beans with equal fields are still unequal unless they
     * are the same object, and the same holds for every nested bean.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    class ProductBean {
         var MUID:String? = null//下单时是商品ID,在详情中是商品ID
         var DPID:String? = null//dpid代码/类型
         var ImageURL:String? = null//图片链接
         var DPName:String? = null//商品名称
         var Price:String? = null//商品价格
         var Discount:String? = null
         var PScore:String? = null//满意度
         var Resume:String? = null//点评

        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }
    }

    class ReviewsBean {
        var NickName:String? = null
        var PhotoURL:String? = null
        var Level:String? = null
        var Tag:String? = null
        var Content:String? = null
        var Reply:String? = null
        var DRID:String?= null
        var UID:String? = null
        /**
         * On read, the stored text is split on spaces and the first piece is returned, so "D T"
         * reads as "D". Text without a space comes back whole, and a null field comes back as the
         * string "null".
         */
        var CreateTime:String? = null//只取日期部分
            get() = field?.split(" ")?.get(0) ?: field.toString()
        var DPName:String? = null

        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }
    }

    class EventBean {
         var ID:String? = null
        var OccursTime:String? = null
        var Content:String? = null

        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }
    }
}
