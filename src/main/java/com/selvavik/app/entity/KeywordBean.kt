/*
 * Pairs fixed content with a mutable flag; changing bol changes equals and hashCode.
 */
package com.selvavik.app.entity

data class KeywordBean(val content: String, var bol: Boolean)
