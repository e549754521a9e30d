/*
 * Immutable pair of an Int type and its content, with data-class equality.
 */
package com.selvavik.app.entity

data class CourseBean(
    val type: Int,
    val content: String
)
