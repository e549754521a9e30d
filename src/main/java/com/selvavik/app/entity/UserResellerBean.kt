package com.selvavik.app.entity

/**
 * Amounts, levels and counts are Strings and may be null.
 */
class UserResellerBean {
    var ID: String? = null
    var Name: String? = null
    var Code: String? = null
    var Status: String? = null
    var Level: String? = null
    var LevelName: String? = null
    var Source: String? = null
    var Rules: String? = null
    var ExpireDate: String? = null
    var GuideUrl: String? = null
    //明细
    var shareList: List<ShareResellerItemBean>? = null
    var Tmember: String? = null
    var TotalAmount: String? = null
    var Balance: String? = null

    var Torder: String? = null
}
