package com.selvavik.app.entity

/**
 * Credit order for extra replies (Divine/Forum/tieReplyNumAdd), paid next with type "BM".
 */
data class TaiPay(val doid: String)
