/*
 * Bundles an optional Context with a loading flag that defaults to true.
 */
package com.selvavik.app.entity

import android.content.Context

data class NetworkConfig(
    val context: Context? = null,
    val showLoading: Boolean = true
)
