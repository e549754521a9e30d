/*
 * Wraps a page of ReviewItemBean records with count and pages values.
 */
package com.selvavik.app.entity

data class ReviewListBean(
    val count:Int,
    val pages:Int,
    val list :MutableList<ReviewItemBean>)
