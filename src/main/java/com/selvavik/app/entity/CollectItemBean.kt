/*
 * Holds the collect state, collect count and view count for the item at index, each read as a
 * string.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

data class CollectItemBean(
        val index: Int,
        @SerializedName("IsCollect") val isCollect: String,
        @SerializedName("CollectCount") val collectCount: String,
        @SerializedName("LookCount") val lookCount: String,
)
