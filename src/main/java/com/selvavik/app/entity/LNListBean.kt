/*
 * Groups start and end years, kept as strings, with a nullable item list.
 */
package com.selvavik.app.entity

class LNListBean {
    var startYear: String? = null
    var endYear: String? = null
    var list: List<LNItemBean>? = null
}
