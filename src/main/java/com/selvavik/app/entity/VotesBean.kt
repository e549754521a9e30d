/*
 * Wraps a nullable vote count; it stays null when the key is absent.
 */
package com.selvavik.app.entity

class VotesBean {
    var votes: Int? = null
}
