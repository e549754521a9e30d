/*
 * One page of course items with a page count, both nullable.
 */
package com.selvavik.app.entity

class CourseList {
    var list: List<CourseItem>? = null
    var pages: Int? = null
}
