/*
 * Holds a list of review items, with count and pages kept as nullable strings that all start as
 * null.
 */
package com.selvavik.app.entity

class EWHomeReviewsBean {
    var count: String? = null
    var list: List<EWReviewItemBean>? = null
    var pages: String? = null
}
