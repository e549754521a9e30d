/*
 * Wraps one nullable BookInfoBean, which stays null until it is set.
 */
package com.selvavik.app.entity

class BookDetailsBean {
    var info: BookInfoBean? = null
}
