/*
 * Lists top-up amounts as tags reading "¥" plus the amount, and marks the bean whose isCheck
 * equals 1 as selected. Every tap, including one on the already selected tag, goes to a single
 * optional listener, which has to handle the selection change itself.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ChargeItemBean
import com.selvavik.app.view.MyTextView

open class TopUpItemAdapter :
     BaseQuickAdapter<ChargeItemBean, BaseViewHolder>(R.layout.layout_item_top_up) {

    private var listener:OnItemTagClickListener ?=null

     override fun convert(holder: BaseViewHolder, chargeItemBean: ChargeItemBean) {
          if (chargeItemBean == null) return

          with(holder.itemView) {
               val mTvItem = findViewById<MyTextView>(R.id.mTvItem)
               mTvItem.text = "¥${chargeItemBean.num}"
               // isSelected drives the view's selected-state drawables; any isCheck value other
               // than 1 counts as unselected.
               mTvItem.isSelected = chargeItemBean.isCheck == 1
               setOnClickListener {
                    listener?.clickItem(chargeItemBean)
               }
          }
     }

     open fun setOnItemTagClickListener(listener: OnItemTagClickListener) {
          this.listener = listener
     }

     interface OnItemTagClickListener {
          fun clickItem(bean: ChargeItemBean)
     }
}
