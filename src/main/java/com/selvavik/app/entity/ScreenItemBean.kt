package com.selvavik.app.entity

/**
 * One filter chip of the master list; index is its position in its list, isCheck 1 when chosen.
 */
class ScreenItemBean {
    var index: Int? = null
    var id: String? = null
    var content: String? = null
    var isCheck: Int = 0
}
