/*
 * Holds one distribution item. Gson binds the capitalized keys named in @SerializedName to
 * lower-case properties, and every field starts null.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * description: 分销item
 */
class ShareResellerItemBean {
    /**
     * Without an annotation, Gson matches the key by this exact property name.
     */
    var Downloads: String? = null
    @SerializedName("ID") var id: String? = null
    @SerializedName("ImageUrl") var imageUrl: String? = null
    @SerializedName("Photos") var photos: List<String>? = null
    @SerializedName("Remark") var remark: String? = null
    @SerializedName("Thumbnail") var thumbnail: String? = null
    var Url: String? = null
}
