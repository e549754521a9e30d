/*
 * Groups term entries, a list of price strings and an alert text.
 */
package com.selvavik.app.entity

class TopicTermListBean {
    var list: List<TermItemBean>? = null
    var price: List<String>? = null
    var alert: String? = null
}
