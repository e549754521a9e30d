package com.selvavik.app.entity

/**
 * One message of a topic's conversation; utype "1" is the asking user, "2" a master.
 */
class MessageInfo {
    var uid: String? = null
    var utype: String? = null
    var head: String? = null
    var time: String? = null
    var content: String? = null
    var images: List<String>? = null
}
