/*
 * Record of content, reply, status, timestamps and picture lists. Every property is non-null and
 * has no default, and the annotated ones read capitalized JSON keys.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

data class DataX(
        @SerializedName("Content") val content: String,
        @SerializedName("CreateTime") val createTime: String,
        val MID: String,
        @SerializedName("Reply") val reply: String,
        @SerializedName("Status") val status: Int,
        val UID: String,
        val UpdateTime: String,
        val bigPic: List<String>,
        val pic: List<String>
)
