/*
 * Shows keyword beans as selectable text chips whose selected state mirrors each bean's bol flag.
 * Tapping a row flips that flag, reports the bean to the listener and redraws the list, so several
 * keywords can be selected at once.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.KeywordBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView

class KeywordAdapter : BaseQuickAdapter<KeywordBean?, BaseViewHolder>(R.layout.layout_item_keyword) {

    private var listener: OnKeywordCheckListener? = null

    override fun convert(holder: BaseViewHolder, item: KeywordBean?) {
        item?.let { bean ->
            val itemView = holder.itemView
            val mTvType = itemView.findViewById<MyTextView>(R.id.mTvType)
            mTvType.text = bean.content
            // Selected state comes only from bean.bol on every bind, so a recycled view never
            // keeps a stale highlight.
            mTvType.isSelected = bean.bol

            itemView.singleClickListener {
                bean.bol = !bean.bol
                listener?.clickItem(bean)
                notifyDataSetChanged()
            }
        }
    }

    fun setOnKeywordCheckListener(listener: OnKeywordCheckListener) {
        this.listener = listener
    }

    interface OnKeywordCheckListener {
        fun clickItem(item: KeywordBean)
    }
}
