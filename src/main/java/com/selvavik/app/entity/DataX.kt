package com.selvavik.app.entity

/**
 * All fields are non-null, so every one must be present at construction.
 */
data class DataX(
        val Content: String,
        val CreateTime: String,
        val MID: String,
        val Reply: String,
        val Status: Int,
        val UID: String,
        val UpdateTime: String,
        val bigPic: List<String>,
        val pic: List<String>
)
