/*
 * Wraps one LoginBean, null by default, in a single object.
 */
package com.selvavik.app.entity

class LoginSuccessBean(
    var loginBean: LoginBean? = null
)
