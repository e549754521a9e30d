/*
 * Lists question types as text rows that show each bean's name, and passes the tapped bean to the
 * registered listener. Unlike the keyword list, it keeps no selection state and never refreshes
 * itself, so any highlighting is left to the listener.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView

class QuestionTypeAdapter : BaseQuickAdapter<TermItemBean?, BaseViewHolder>(R.layout.layout_item_question_type) {

    private var listener: OnQueTypeCheckListener? = null

    override fun convert(holder: BaseViewHolder, item: TermItemBean?) {
        item?.let { bean ->
            val itemView = holder.itemView
            val mTvType = itemView.findViewById<MyTextView>(R.id.mTvType)
            mTvType.text = bean.name

            itemView.singleClickListener {
                // With a null listener, taps are ignored.
                listener?.clickItem(bean)
            }
        }
    }

    fun setOnQueTypeCheckListener(listener: OnQueTypeCheckListener) {
        this.listener = listener
    }

    interface OnQueTypeCheckListener {
        fun clickItem(content: TermItemBean)
    }
}
