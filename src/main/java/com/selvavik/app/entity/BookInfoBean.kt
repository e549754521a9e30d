package com.selvavik.app.entity

/**
 * Every field is a nullable String, even counts and flags, so callers parse and null-check before
 * doing arithmetic or comparisons.
 */
class BookInfoBean {
    var MUID: String? = null
    var NID: String? = null
    var TermID: String? = null
    var Title: String? = null
    var Content: String? = null
    var ImageURL: String? = null
    var BigImageURL: String? = null
    var Status: String? = null
    var ReadCount: String? = null
    var FavourNum: String? = null
    var ReviewNum: String? = null
    var Summary: String? = null
    var CreateTime: String? = null
    var ByName: String? = null
    var PhotoURL: String? = null
    var TermName: String? = null
    var NeedCredit: String? = null
    /**
     * Labels arrives here as a list, unlike the single String in BookItemsBean.
     */
    var Labels :List<String>?= null
    var IsLike: String? = null
    var IsCollect: String? = null
    var Tags :List<TagsItemBean>?= null
    var Type: String? = null
    var ShareNum: String? = null
    var LikeNum: String? = null

}
