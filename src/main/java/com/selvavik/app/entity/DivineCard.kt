/*
 * Mutable pair of a nullable title and subtitle.
 */
package com.selvavik.app.entity

data class DivineCard(
        var Title: String?,
        var subtitle: String?
)
