/*
 * Shows each TermItemBean as a text tab whose colours and background mark whether it is selected,
 * and forwards tab taps to an OnTermItemClickListener set by the host.
 */
package com.selvavik.app.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.view.MyTextView

class EWMasterTermAdapter :
    BaseQuickAdapter<TermItemBean, BaseViewHolder>(R.layout.layout_item_ew_master_term) {
    private var listener: OnTermItemClickListener? = null
    override fun convert(holder: BaseViewHolder, item: TermItemBean) {
        if (item == null) {
            return
        }
        val view = holder.itemView.findViewById<MyTextView>(R.id.mTvTerm)
        view.text = item.name
        // Only isCheck == 1 counts as selected, giving white text on the select background; any
        // other value gives black text on the normal one.
        view.setTextColor(Color.parseColor(if (item.isCheck == 1) "#FFFFFF" else "#000000"))
        view.setBackgroundResource(if (item.isCheck == 1) R.drawable.ew_shape_master_term_bg_select else R.drawable.ew_shape_master_term_bg_normal)
        view.setOnClickListener {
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
