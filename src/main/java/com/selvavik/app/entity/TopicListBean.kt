/*
 * Holds one page of topic entries along with the page and item counts.
 */
package com.selvavik.app.entity

data class TopicListBean(val pages: Int, val count: Int, val list: List<TopicItemBean>)
