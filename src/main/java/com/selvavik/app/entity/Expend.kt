/*
 * Carries the single req_seq_id string nested in FastPayOrderInfoBean.expend.
 */
package com.selvavik.app.entity

data class Expend(
    val req_seq_id: String
)
