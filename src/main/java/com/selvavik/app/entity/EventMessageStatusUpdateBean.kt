package com.selvavik.app.entity

class EventMessageStatusUpdateBean {
    var messageId: String? = null
    var status: String? = null
    var type: String? = null
}
