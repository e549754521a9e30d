/*
 * Holds a single nullable verification flag, read as a string, not boolean.
 */
package com.selvavik.app.entity

class IsVerifyBean {
    var IsVerify: String? = null
}
