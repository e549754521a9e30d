/*
 * Describes one shared item for Gson parsing, with the nested MasterInfoBean and ProductsListBean
 * types filling the MasterInfo object and the ProductsList array. Keys without SerializedName,
 * such as Like, ShareImg or order_num, are read under the property name itself, so renaming those
 * properties changes which JSON key fills them.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class ShareDetailBean {
    /**
     * When the JSON has no order_num key, the 0 initializer remains; an explicit null still sets
     * it to null.
     */
    var order_num: Int? = 0
    @SerializedName("DPID") var dpid: String? = null
    @SerializedName("CreateTime") var createTime: String? = null
    @SerializedName("DPName") var dpName: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
    @SerializedName("NickName") var nickName: String? = null
    var Like: String? = null
    var Featured: String? = null
    @SerializedName("ShareTitle") var shareTitle: String? = null
    @SerializedName("ShareContent") var shareContent: String? = null
    var ShareLike: String? = null
    @SerializedName("ShareURL") var shareURL: String? = null
    @SerializedName("ShareDesc") var shareDesc: String? = null
    @SerializedName("MasterInfo") var masterInfo: MasterInfoBean? = null
    var ShareImg: MutableList<String>? = null
    @SerializedName("BigImg") var bigImg: MutableList<String>? = null
    /**
     * It is typed Any, so Gson fills it with generic maps, lists, strings or doubles that match
     * the JSON shape.
     */
    var SharePhoto: Any? = null
    @SerializedName("MemberType") var memberType:Int?= 0
    @SerializedName("ProductsList") var productsList: MutableList<ProductsListBean>? = null

    /**
     * Nested class, so it is referenced as ShareDetailBean.MasterInfoBean; agreeNum and
     * regular_num default to 0.
     */
    class MasterInfoBean {
        var FansNum: String? = null
        var MScore: String? = null
        var Rank: String? = null
        @SerializedName("Title") var title: String? = null
        var Torder: String? = null
        @SerializedName("UID") var uid: String? = null
        @SerializedName("Featured") var featured: String? = null
        @SerializedName("MasterPhoto") var masterPhoto: String? = null
        @SerializedName("ByName") var byName: String? = null
        @SerializedName("AgreeNum") var agreeNum: Int? = 0
        var regular_num: Int? = 0
    }

    class ProductsListBean {

        /**
         * Each field maps to a JSON key spelled exactly like the property, big_thumb included.
         */
        var gid: String? = null
        var url: String? = null
        var big_thumb: String? = null


    }
}
