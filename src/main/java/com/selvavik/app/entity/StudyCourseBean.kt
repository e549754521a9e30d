/*
 * Holds one page of study-course messages with its subject, page count and next id.
 */
package com.selvavik.app.entity

data class StudyCourseBean(
    val alert: List<String>,
    val cid: Int,
    val list: List<StudyCourseItemBean>,
    val nextid: Int,
    val pages: Int,
    val subject: String
)
