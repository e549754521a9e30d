/*
 * Pairs a term's info with its item list, and both can be null.
 */
package com.selvavik.app.entity

class TermDetailsBean {
    var info: TermInfoBean? = null
    var list: List<TermItemBean>? = null
}
