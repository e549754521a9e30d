package com.selvavik.app.entity

/**
 * description: 分销item
 */
class ShareResellerItemBean {
    /**
     * All fields default to null, so an absent item field leaves null rather than empty.
     */
    var Downloads: String? = null
    var ID: String? = null
    var ImageUrl: String? = null
    var Photos: List<String>? = null
    var Remark: String? = null
    var Thumbnail: String? = null
    var Url: String? = null
}
