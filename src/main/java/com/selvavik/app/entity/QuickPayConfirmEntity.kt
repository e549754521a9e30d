/*
 * Result of confirming a quick payment, with order number, amount and status all kept as strings.
 */
package com.selvavik.app.entity

data class QuickPayConfirmEntity(
        val app_id: String,
        val created_time: String,
        val id: String,
        val `object`: String,
        val order_no: String,
        val pay_amt: String,
        val pay_channel: String,
        val prod_mode: String,
        val status: String
)
