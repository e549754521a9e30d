package com.selvavik.app.entity

/**
 * A single nullable String field that starts null.
 */
class VipPrice {
    var QA: String? = null
}
