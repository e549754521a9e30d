package com.selvavik.app.entity

/**
 * Most fields are val and start null, so they only get values through reflection during
 * deserialization. ImageURL and ByName stay var so they can be rewritten afterwards.
 */
class BookItemsBean {
    val NID: String? = null
    val TermID: String? = null
    val Title: String? = null
    var ImageURL: String? = null
    val ImageWidth: String? = null
    val ImageHeight: String? = null

    var ByName: String? = null
    val PhotoURL: String? = null
    val TermName: String? = null
    val NeedCredit: String? = null
    /**
     * Labels is a single String here, not a list as in BookInfoBean.
     */
    val Labels: String? = null
    val Status: String? = null
    val ReadCount: String? = null
    val FavourNum: String? = null
    val ReviewNum: String? = null
    val ShareNum: String? = null
    val Type: String? = null
    val LinkURL: String? = null
    val LikeNum: String? = null
    val MUID: String? = null
    val Summary: String? = null
}
