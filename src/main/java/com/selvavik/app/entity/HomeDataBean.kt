package com.selvavik.app.entity

/**
 * home页面总的数据类
 */
data class HomeDataBean(
    val notice: Notice,
    val courseNow: CourseNow,
    val courseList: CourseList
)
