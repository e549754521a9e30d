/*
 * Plain class with reference equality; only isCheck can change after construction.
 */
package com.selvavik.app.entity

class LNItemBean(val index: Int, val content: String, var isCheck: Boolean)
