/*
 * Pairs a page count with the list of course reply items.
 */
package com.selvavik.app.entity

data class CourseReplyBean(
        val pages: Int,
        val list: MutableList<CourseReplyItemBean>
)
