/*
 * Carries one menu entry as four values, all declared non-null.
 */
package com.selvavik.app.entity

data class EWMasterMenuBean(
    val state: Int,
    val content: String,
    val bol: Int,
    val id: String
)
