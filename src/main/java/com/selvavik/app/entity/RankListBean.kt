/*
 * Wraps a page of RankItemBean entries with pages and count values.
 */
package com.selvavik.app.entity

data class RankListBean(
    val  pages:Int,val count:Int, val list :MutableList<RankItemBean>
)
