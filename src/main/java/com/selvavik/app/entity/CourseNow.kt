/*
 * Mutable holder of nullable string fields describing a course, filled in after construction.
 */
package com.selvavik.app.entity

class CourseNow {
    var Title: String? = null
    var learnDays: String? = null
    var Scale: String? = null
    var CCID: String? = null
    var Subject: String? = null
    var CID: String? = null
    /**
     * Starts as an empty string rather than null, unlike the other fields.
     */
    var CCRID: String? = ""
    var Tags: String? = null
    var Taged: String? = null
    var TagTotal: String? = null
    var ChapterLeave: String? = null
    var ButtonText: String? = null
    var ButtonTarget: String? = null
}
