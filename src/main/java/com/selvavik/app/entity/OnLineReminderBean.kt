/*
 * Immutable record for one reminder entry; annotations map capitalized keys, and UID matches its
 * own name.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

data class OnLineReminderBean(
    @SerializedName("ByName") val byName: String,
    @SerializedName("Featured") val featured: String,
    @SerializedName("ID") val iD: Int,
    @SerializedName("PhotoURL") val photoURL: String,
    @SerializedName("Torder") val torder: Int,
    val UID: String
)
