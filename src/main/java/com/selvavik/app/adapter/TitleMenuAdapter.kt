/*
 * Renders title menu entries, styling the one whose isSelect is true and reporting taps on other
 * entries to a single listener. The adapter never changes isSelect itself, so a new selection
 * shows only once the listener's side updates the beans and the rows are bound again.
 */
package com.selvavik.app.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.TitleMenuBean
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

open class TitleMenuAdapter :
     BaseQuickAdapter<TitleMenuBean, BaseViewHolder>(R.layout.layout_item_title_menu) {

    /**
     * Only one listener is held; setting another replaces it, and with none set taps do nothing.
     */
    private var listener:OnTitleMenuItemClickListener ?=null

     override fun convert(holder: BaseViewHolder, titleMenuBean: TitleMenuBean) {
          if (titleMenuBean == null) return

          with(holder.itemView) {
               val mTvIndexText = findViewById<MyTextView>(R.id.mTvIndexText)
               val mIvIndexImg = findViewById<MyImageView>(R.id.mIvIndexImg)
               mTvIndexText?.text = titleMenuBean.content
               // A selected entry gets 16sp highlight-coloured text and a visible marker;
               // otherwise it gets 14sp grey text and an INVISIBLE marker that still keeps its
               // layout space.
               mTvIndexText?.setTextColor(Color.parseColor(if (titleMenuBean.isSelect) "#FAC095" else "#666666"))
               mTvIndexText?.setTextSize(TypedValue.COMPLEX_UNIT_SP,if (titleMenuBean.isSelect)16f else 14f)
               mIvIndexImg?.visibility = if (titleMenuBean.isSelect) View.VISIBLE else View.INVISIBLE
               setOnClickListener {
                    if (titleMenuBean.isSelect) return@setOnClickListener
                    listener?.clickItem(titleMenuBean)
               }
          }
     }

     open fun setOnTitleMenuItemClickListener(listener: OnTitleMenuItemClickListener) {
          this.listener = listener
     }

     interface OnTitleMenuItemClickListener {
          fun clickItem(bean: TitleMenuBean)
     }
}
