/*
 * Holds one page of tags plus the total page count.
 */
package com.selvavik.app.entity

data class TagListBean(
    val pages: Int,
    val list: List<TagItemBean>
)
