/*
 * Immutable day entry; generated equality compares day, week and every time entry.
 */
package com.selvavik.app.entity

data class OrderDateBean(
    val day: String,
    val week: String,
    val timeList: List<OrderTimeBean>,
)
