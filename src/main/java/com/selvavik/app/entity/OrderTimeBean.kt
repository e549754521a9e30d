/*
 * Selectable time entry; data-class equality includes isCheck, the only mutable field.
 */
package com.selvavik.app.entity

data class OrderTimeBean(val fullTime: String, val time: Long, var isCheck: Boolean)
