/*
 * Pairs a list of ComItemBean entries with pages and count integers.
 */
package com.selvavik.app.entity

data class ComListBean (
        val pages :Int,
        val count: Int,
        val list: List<ComItemBean>
        ) {

}
