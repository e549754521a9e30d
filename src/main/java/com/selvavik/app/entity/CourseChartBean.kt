/*
 * Pairs an Int pages value with an immutable list of CourseChartItemBean.
 */
package com.selvavik.app.entity

data class CourseChartBean(
    val pages: Int,
    val list: List<CourseChartItemBean>
)
