/*
 * Shows each TermItemBean as an icon-and-label row, where the icon marks selection, and passes
 * taps on the row's inner layout to an OnTermItemClickListener set by the host.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

class FortuneAdapter :
    BaseQuickAdapter<TermItemBean, BaseViewHolder>(R.layout.layout_item_fortune_tag) {
    private var listener: OnTermItemClickListener? = null
    override fun convert(holder: BaseViewHolder, item: TermItemBean) {
        if (item == null) {
            return
        }
        val ivIcon = holder.itemView.findViewById<MyImageView>(R.id.mItemIcon)
        val tvContent = holder.itemView.findViewById<MyTextView>(R.id.mTvContent)
        val llView = holder.itemView.findViewById<MyLinearLayout>(R.id.mLlView)
        tvContent.text = item.name
        // Only isCheck == 1 picks the selected icon; every other value shows the other one, and
        // the icon only changes when the row is rebound.
        ivIcon.setImageResource(if (item.isCheck == 1) R.mipmap.sy_xm_xz else R.mipmap.sy_xm_wx)
        llView.setOnClickListener {
            listener?.clickItem(item)
        }
    }

    fun setOnTermItemClickListener(listener: OnTermItemClickListener) {
        this.listener = listener
    }

    interface OnTermItemClickListener {
        fun clickItem(bean: TermItemBean)
    }
}
