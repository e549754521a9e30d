/*
 * Adapter for ErrorProjectBean rows on item_error_list; convert writes no data into the row, so
 * each row shows the layout as inflated.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ErrorProjectBean

class ErrorProjectAdapter :
    BaseQuickAdapter<ErrorProjectBean, BaseViewHolder>(R.layout.item_error_list) {
    override fun convert(holder: BaseViewHolder, item: ErrorProjectBean) {
        if (item == null) {
            return
        }

    }
}
