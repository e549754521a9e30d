/*
 * Mutable pair of a nullable price and a nullable title.
 */
package com.selvavik.app.entity

data class DeleteReviewInfo(
        var price: Int?,
        var title: String?
)
