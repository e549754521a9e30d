package com.selvavik.app.entity

/**
 * EventBus event between screens, told apart by status; checkTime carries the time picked in a
 * chat order-time row (status "101").
 */
class EventMessageBean {
    var status: String? = null
    var checkTime: String? = null
}
