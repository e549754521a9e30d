/*
 * Wraps a single non-null text, with data-class equality on that text.
 */
package com.selvavik.app.entity

data class EmptyViewBean(
    val content: String
)
