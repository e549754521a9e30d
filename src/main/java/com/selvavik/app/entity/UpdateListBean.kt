/*
 * Generic holder of two nullable same-typed lists and a page count starting at 0.
 */
package com.selvavik.app.entity

import java.util.ArrayList

class UpdateListBean<T> {
    var list: ArrayList<T>? = null
    var otherList: ArrayList<T>? = null
    var pages = 0
}
