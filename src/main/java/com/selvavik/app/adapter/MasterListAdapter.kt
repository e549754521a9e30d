/*
 * Binds nullable strings to the master list row layout; null items return early, and nothing else
 * is set on the view.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R

open class MasterListAdapter() :
    BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_master_list) {

    override fun convert(holder: BaseViewHolder, liveItem: String?) {
        liveItem ?: return
        val itemView = holder.itemView
    }
}
