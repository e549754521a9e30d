/*
 * Holds a check index and a step index, each starting at zero but nullable.
 */
package com.selvavik.app.entity

class EWPreChatTopBean {
    var checkIndex: Int? = 0
    var stepIndex: Int? = 0
}
