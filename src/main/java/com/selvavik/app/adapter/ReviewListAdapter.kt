package com.selvavik.app.adapter

import android.content.Context

/**
 * 评价列表，答案标签（ReviewListTagAdapter）由它的 context 创建
 */
open class ReviewListAdapter(val context: Context)
