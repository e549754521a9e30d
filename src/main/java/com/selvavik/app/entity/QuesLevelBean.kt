package com.selvavik.app.entity

/**
 * One level of the question bank.
 */
class QuesLevelBean {
    var name: String? = null
    var icon: String? = null
    var level: String? = null
    var difficulty: String? = null
    var participant: String? = null
    var score: String? = null
    /**
     * "1" once passed.
     */
    var clearance: String? = null
    var status: String? = null
}
