package com.selvavik.app.entity

/**
 * A single nullable String field that starts null.
 */
class VipDesc {
    var QA: String? = null
}
