/*
 * Wraps one required string, content, with data-class equality and copy.
 */
package com.selvavik.app.entity

data class ErrorProjectBean(
    val content: String
)
