package com.selvavik.app.entity

/**
 * Data class, so equality compares all four fields, index included. The counts are held as
 * strings.
 */
data class CollectItemBean(
        val index: Int,
        val IsCollect: String,
        val CollectCount: String,
        val LookCount: String,
)
