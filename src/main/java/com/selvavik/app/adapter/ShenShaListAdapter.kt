/*
 * Shows a list of plain strings, one per item_shensha_list row, by writing each string into the
 * row's mTvName text view; it keeps no state and handles no clicks.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.view.MyTextView

/**
 * 神煞
 */

open class ShenShaListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shensha_list) {


    override fun convert(holder: BaseViewHolder, liveItem: String) {
        if (liveItem == null) return
        with(holder.itemView) {
            val mTvName = findViewById<MyTextView>(R.id.mTvName)
            mTvName.text = liveItem
        }
    }

}
