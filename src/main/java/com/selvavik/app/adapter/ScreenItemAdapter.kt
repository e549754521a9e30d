/*
 * Binds ScreenItemBean entries to item_zodiac_list2 rows, each showing its content and its
 * selected state. Taps go to at most one registered listener. The adapter never changes isCheck
 * itself, so updating selection is up to the listener.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ScreenItemBean
import com.selvavik.app.view.MyTextView

open class ScreenItemAdapter :
    BaseQuickAdapter<ScreenItemBean?, BaseViewHolder>(R.layout.item_zodiac_list2) {
    private var listener: OnSXItemTagClickListener? = null
    override fun convert(holder: BaseViewHolder, item: ScreenItemBean?) {
        // A null item leaves the row as it was last bound.
        if (item == null) return
        val mine = holder.itemView
        val mTvItem: MyTextView = mine.findViewById(R.id.mTvItem)
        mTvItem.text = item.content
        // Only an isCheck of 1 marks the row selected. Any other value clears the selection.
        mTvItem.isSelected = item.isCheck == 1
        // If no listener is set, taps do nothing. Setting a new listener replaces the previous
        // one.
        mine.setOnClickListener { listener?.clickItem(item) }
    }

    open fun setOnSXItemTagClickListener(listener: OnSXItemTagClickListener) {
        this.listener = listener
    }

    interface OnSXItemTagClickListener {
        fun clickItem(bean: ScreenItemBean)
    }

}
