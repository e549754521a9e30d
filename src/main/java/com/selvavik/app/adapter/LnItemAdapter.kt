/*
 * Binds line items as text cells whose selected state follows each bean's isCheck flag, and
 * forwards taps on unselected cells to a listener. The adapter never changes isCheck itself, so
 * the listener has to update the data and refresh for the selection to move.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.LNItemBean
import com.selvavik.app.view.MyTextView

open class LnItemAdapter() :
    BaseQuickAdapter<LNItemBean?, BaseViewHolder>(R.layout.item_item_ln2) {

    var listener: LNItemClickListener? = null

    override fun convert(holder: BaseViewHolder, courseBean: LNItemBean?) {
        courseBean ?: return
        val itemView = holder.itemView
        val mTvLnItem = itemView.findViewById<MyTextView>(R.id.mTvLnItem)
        mTvLnItem?.text = courseBean.content
        mTvLnItem?.isSelected = courseBean.isCheck
        mTvLnItem?.setOnClickListener {
            // Taps on the cell that is already selected are ignored.
            if(courseBean.isCheck){
                return@setOnClickListener
            }
            listener?.clickItem(courseBean)
        }
    }

    open fun setLNItemClickListener(listener: LNItemClickListener) {
        this.listener = listener
    }

    interface LNItemClickListener {
        fun clickItem(item: LNItemBean)
    }

}
