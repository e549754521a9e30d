/*
 * Holds three message counts, each an Int starting at zero.
 */
package com.selvavik.app.entity

class MessageTopBean {
    var systemCount: Int = 0
    var yhCount: Int = 0
    var kfCount: Int = 0

    // 始终视为不相等
    override fun equals(other: Any?): Boolean {
        return false
    }
}
