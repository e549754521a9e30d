/*
 * Describes one menu entry, mapping two of its JSON keys through Gson annotations.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * DPName has no SerializedName, so its JSON key must match the property name exactly.
 */
data class EWHomeMenuBean(
    @SerializedName("DPID") var dpid: String?,
    var DPName: String?,
    @SerializedName("ImageURL") var imageURL: String?
)
