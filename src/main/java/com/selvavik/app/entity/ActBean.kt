package com.selvavik.app.entity

/**
 * Splash activity link; url is opened when is_show is 1.
 */
class ActBean {
    var is_show: Int = 0
    var url: String = ""
}
