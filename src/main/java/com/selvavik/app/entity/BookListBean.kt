/*
 * One decoded page of book items, with pages and count totals.
 */
package com.selvavik.app.entity

data class BookListBean (val pages:Int, val count:Int, val list:List<BookItemsBean>)
