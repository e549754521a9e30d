/*
 * Holds three nullable strings, NID, Title and LinkURL, with no parsing.
 */
package com.selvavik.app.entity

class Notice {
    var NID: String? = null
    var Title: String? = null
    var LinkURL: String? = null
}
