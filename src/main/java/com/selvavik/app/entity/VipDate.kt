package com.selvavik.app.entity

/**
 * A single nullable String field that starts null.
 */
class VipDate {
    var QA: String? = null
}
