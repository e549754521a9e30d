package com.selvavik.app.entity

import com.hyphenate.chat.EMMessage

/**
 * EventBus event posted by a chat row when it is tapped: the row type, its message and the
 * tapped value.
 */
class MessageClickBean {
    var type: String? = null
    var message: EMMessage? = null
    var value: String? = null
}
