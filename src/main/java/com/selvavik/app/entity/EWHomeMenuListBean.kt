/*
 * Wraps a list of menu entries with two Int markers.
 */
package com.selvavik.app.entity

class EWHomeMenuListBean {
    var list: List<EWHomeMenuBean>? = null
    /**
     * This is an Int rather than a Boolean, and 0 is its unset default.
     */
    var isFirstItem: Int = 0
    var isLastItem: Int = 0
}
