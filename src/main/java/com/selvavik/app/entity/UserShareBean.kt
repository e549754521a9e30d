package com.selvavik.app.entity

/**
 * Share data of a master card; path is the shared image/url.
 */
class UserShareBean {
    var path: String? = null
}
