/*
 * Indexed zodiac text. isCheck is the only field that can change after creation.
 */
package com.selvavik.app.entity

data class ZodiacBean(val index: Int, val content: String, var isCheck: Int)
