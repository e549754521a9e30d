/*
 * Pairs a page count, zero by default, with a nullable reminder list.
 */
package com.selvavik.app.entity

class OnLineReminderListBean {
    var pages: Int = 0
    var list:List<OnLineReminderBean>? = null
}
