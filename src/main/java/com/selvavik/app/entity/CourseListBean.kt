/*
 * Holds one page of course items together with the total page count.
 */
package com.selvavik.app.entity

data class CourseListBean(
        val list: MutableList<CourseItemBean>,
        val pages: Int
)
