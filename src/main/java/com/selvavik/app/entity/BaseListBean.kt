/*
 * A generic page wrapper with the page count, item count and item list.
 */
package com.selvavik.app.entity

data class BaseListBean<T>(val pages: Int, val count: Int,val list: List<T>)
