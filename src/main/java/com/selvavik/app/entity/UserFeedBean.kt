/*
 * Holds one page of feed items with paging totals, a tips text and a weixin value; only the item
 * list is nullable.
 */
package com.selvavik.app.entity

data class UserFeedBean(
    val data: List<DataX>?,
    val nowPage: String,
    val totalCount: Int,
    val totalPage: Int,
    val tips: String,
    val weixin: String
)
