/*
 * Holds an integer type tag and a content string, both immutable.
 */
package com.selvavik.app.entity

data class CourseImgBean(val type:Int, val content:String)
