/*
 * Holds an error code and message, both nullable and null by default.
 */
package com.selvavik.app.entity

data class ErrorBean(
    val code: String? = null,
    val errMsg: String? = null
)
