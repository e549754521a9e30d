/*
 * Immutable index and num paired with isCheck, the only field that can change.
 */
package com.selvavik.app.entity

data class ChargeItemBean(val index: Int, val num: Int, var isCheck: Int)
