package com.selvavik.app.entity

/**
 * Amount is kept as a String, so totals need parsing before arithmetic.
 */
class ShareUserItemBean {
    var Amount: String? = null
    var CellPhone: String? = null
    var CreateTime: String? = null
    var NickName: String? = null
    var PhotoURL: String? = null
    var UID: String? = null
}
