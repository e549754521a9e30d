/*
 * Carries one connectivity flag that stays true unless explicitly set false.
 */
package com.selvavik.app.entity

class NetworkStatusChangeBean {
    var isConnected: Boolean = true // 网络是否可用
}
