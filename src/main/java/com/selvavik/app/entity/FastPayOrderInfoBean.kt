/*
 * Holds an order's payment fields, all required, with a nested Expend; the field named object is
 * backtick-quoted because object is a Kotlin keyword.
 */
package com.selvavik.app.entity

data class FastPayOrderInfoBean(
    val app_id: String,
    val created_time: String,
    val description: String,
    val expend: Expend,
    val id: String,
    val `object`: String,
    val order_no: String,
    val pay_amt: String,
    val type: String,
    val amount: String,
    val pay_channel: String,
    val prod_mode: String,
    val query_url: String,
    val status: String
)
