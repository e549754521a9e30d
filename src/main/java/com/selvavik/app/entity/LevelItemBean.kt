/*
 * Immutable pair of level and content, compared by value as a data class.
 */
package com.selvavik.app.entity

data class LevelItemBean(val level: String, val content: String)
