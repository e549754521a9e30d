package com.selvavik.app.adapter

/**
 * 老师的更多宝典，与宝典列表相同
 */
class BookMoreItemAdapter : BookItemAdapter()
