package com.selvavik.app.entity

/**
 * Every field is a nullable String, Utype included.
 */
class UserInfoBean {
    var UID: String? = null
    var PhotoURL: String? = null
    var NickName: String? = null
    var Utype: String? = null
}
