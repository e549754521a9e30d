/*
 * Groups a list of EvaluateItemBean entries with pages and count integers.
 */
package com.selvavik.app.entity

data class EvaluateListBean(
    val pages: Int,
    val count: Int,
    val list: List<EvaluateItemBean>
)
