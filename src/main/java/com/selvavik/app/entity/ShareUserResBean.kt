/*
 * Wraps a page of ShareUserItemBean rows with a count and a guide link.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class ShareUserResBean {
    @SerializedName("GuideUrl") var guideUrl: String? = null
    var count: String? = null
    var list: List<ShareUserItemBean>? = null
    /**
     * Stays 1 when the key is absent.
     */
    var pages: Int = 1
}
