package com.selvavik.app.entity

/**
 * One refund/cancel reason from Divine/Orders/orderAftersale; id is sent back as "reason".
 */
class CancelCauseBean {
    var id: String? = null
    var title: String? = null
}
