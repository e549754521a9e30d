/*
 * Holds one special offer. Gson binds the annotated fields to their capitalized keys and the rest
 * by their own names.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class SpecialOfferBean {
    var EndTime: String? = null
    /**
     * Typed as a String rather than a Boolean, so checks must compare text.
     */
    @SerializedName("IsEnd") var isEnd: String? = null
    var MID: String? = null
    @SerializedName("PhotoUrl") var photoUrl: String? = null
    var Source: String? = null
    @SerializedName("Summary") var summary: String? = null
    @SerializedName("Title") var title: String? = null
    var Type: String? = null
    @SerializedName("Url") var url: String? = null
}
