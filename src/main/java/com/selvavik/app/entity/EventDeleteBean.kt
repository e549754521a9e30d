package com.selvavik.app.entity

/**
 * EventBus event: "1" an order was deleted, "100"/"101" the password flow finished.
 */
class EventDeleteBean {
    var status: String? = null
}
