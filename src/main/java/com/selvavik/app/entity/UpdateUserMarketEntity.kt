/*
 * Wraps a single nullable market text string, which stays null until it is assigned.
 */
package com.selvavik.app.entity

class UpdateUserMarketEntity {
    var marketContent: String? = null
}
