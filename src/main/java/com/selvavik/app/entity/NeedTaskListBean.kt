/*
 * Wraps a nullable list of task items, null until filled.
 */
package com.selvavik.app.entity

class NeedTaskListBean {
    var list:List<NeedTaskItemBean>? = null
}
