package com.selvavik.app.entity

/**
 * Fields are non-null, so a source that omits one cannot fill this class without supplying a
 * value.
 */
data class OnLineReminderBean(
    val ByName: String,
    val Featured: String,
    val ID: Int,
    val PhotoURL: String,
    val Torder: Int,
    val UID: String
)
