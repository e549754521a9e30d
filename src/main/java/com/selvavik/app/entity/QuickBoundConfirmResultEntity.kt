/*
 * Result of confirming a quick-bind card request; property names match the snake_case keys, and
 * `object` is backquoted since it is a Kotlin keyword.
 */
package com.selvavik.app.entity

data class QuickBoundConfirmResultEntity(
        val app_id: String,
        val apply_id: String,
        val bank_name: String,
        val card_id: String,
        val created_time: String,
        val id: String,
        val member_id: String,
        val `object`: String,
        val prod_mode: String,
        val status: String,
        val tel_no: String,
        val token_no: String
)
