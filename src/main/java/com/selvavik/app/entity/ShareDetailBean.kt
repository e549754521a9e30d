package com.selvavik.app.entity

class ShareDetailBean {
    /**
     * order_num and MemberType default to 0 rather than null, but they are still nullable and can
     * be set to null.
     */
    var order_num: Int? = 0
    var DPID: String? = null
    var CreateTime: String? = null
    var DPName: String? = null
    var PhotoURL: String? = null
    var NickName: String? = null
    var Like: String? = null
    var Featured: String? = null
    var ShareTitle: String? = null
    var ShareContent: String? = null
    var ShareLike: String? = null
    var ShareURL: String? = null
    var ShareDesc: String? = null
    var MasterInfo: MasterInfoBean? = null
    var ShareImg: MutableList<String>? = null
    var BigImg: MutableList<String>? = null
    /**
     * SharePhoto is typed Any, so readers must check its runtime type before use.
     */
    var SharePhoto: Any? = null
    var MemberType:Int?= 0
    var ProductsList: MutableList<ProductsListBean>? = null

    /**
     * Nested class, so it is referenced as ShareDetailBean.MasterInfoBean; AgreeNum and
     * regular_num default to 0.
     */
    class MasterInfoBean {
        var FansNum: String? = null
        var MScore: String? = null
        var Rank: String? = null
        var Title: String? = null
        var Torder: String? = null
        var UID: String? = null
        var Featured: String? = null
        var MasterPhoto: String? = null
        var ByName: String? = null
        var AgreeNum: Int? = 0
        var regular_num: Int? = 0
    }

    /**
     * Each product entry carries only an id, a link and a thumbnail, and any of them may be null.
     */
    class ProductsListBean {

        var gid: String? = null
        var url: String? = null
        var big_thumb: String? = null


    }
}
