/*
 * Groups one topic's header info with its item list; both may be null.
 */
package com.selvavik.app.entity

class TopicDetailsBean {
    var info: TopicInfoBean? = null
    var list: List<TopicItemBean>? = null
}
