package com.selvavik.app.entity

/**
 * Current list query of the book/term/topic lists: chart=value is the menu filter, key the search
 * keyword and tag the term id.
 */
class QaPostBean {
    var chart: String? = null
    var value: String? = null
    var key: String? = null
    var tag: String? = null
}
