/*
 * Wraps a single non-null smscode string.
 */
package com.selvavik.app.entity

data class VerifyCodeBean(val smscode: String)
