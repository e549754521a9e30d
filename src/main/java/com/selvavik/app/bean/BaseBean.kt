/*
 * Generic response wrapper: error code, message and typed payload.
 */
package com.selvavik.app.bean

class BaseBean<V> {
    var errcode = "0"
    var errmsg = ""
    var data: V? = null
}
