/*
 * Shows zodiac entries as selectable tags built from each ZodiacBean's content, marked selected
 * when isCheck is 1, and forwards every tap to a single optional listener. The adapter leaves
 * isCheck unchanged, so selection changes have to come from the listener's side.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ZodiacBean
import com.selvavik.app.view.MyTextView

open class ZodiacItemAdapter2 :
     BaseQuickAdapter<ZodiacBean, BaseViewHolder>(R.layout.item_zodiac_list2) {

    private var listener:OnSXItemTagClickListener ?=null

     override fun convert(holder: BaseViewHolder, zodiacBean: ZodiacBean) {
          if (zodiacBean == null) return

          with(holder.itemView) {
               val mTvItem = findViewById<MyTextView>(R.id.mTvItem)
               mTvItem.text = zodiacBean.content
               mTvItem.isSelected = zodiacBean.isCheck == 1
               setOnClickListener {
                    listener?.clickItem(zodiacBean)
               }
          }
     }

     /**
      * Replaces any earlier listener; with none set, taps are ignored.
      */
     open fun setOnSXItemTagClickListener(listener: OnSXItemTagClickListener) {
          this.listener = listener
     }

     interface OnSXItemTagClickListener {
          fun clickItem(bean: ZodiacBean)
     }
}
