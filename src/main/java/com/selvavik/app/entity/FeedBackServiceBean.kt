/*
 * Holds a mutable id and text pair, both nullable and null by default.
 */
package com.selvavik.app.entity

data class FeedBackServiceBean(
        var strId: String? = null,
        var strText: String? = null
)
