/*
 * Epoxy model for one quick-reply row. bind shows the reply's content and attaches a click on the
 * edit container that passes that same reply to block. Both attributes are lateinit and guarded
 * with isInitialized, so the model never throws when either one is missing.
 */
package com.selvavik.app.epoxy.view.message

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.CheckReplyBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.quick_reply_item_view)
abstract class QuickReplyItemView : EpoxyModelWithHolder<QuickReplyItemView.Holder>() {
    @EpoxyAttribute
    lateinit var bean: CheckReplyBean.ReplyBean

    @EpoxyAttribute
    lateinit var block: (CheckReplyBean.ReplyBean) -> Unit

    override fun bind(holder: Holder) {
        // Without bean nothing is bound, so a recycled holder keeps the text and click handler
        // from its earlier model.
        if (::bean.isInitialized) {
            holder.mTvContent.text = bean.content
            holder.mLlEdit.singleClickListener {
                // block is checked when the tap happens, not at bind time, so text can show while
                // clicks do nothing.
                if (::block.isInitialized) {
                    block(bean)
                }
            }
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var mTvContent: MyTextView
        lateinit var mLlEdit: MyLinearLayout

        /**
         * Views are looked up once when the holder is created, then reused on each bind.
         */
        override fun bindView(itemView: View) {
            mTvContent = itemView.findViewById(R.id.mTvContent)
            mLlEdit = itemView.findViewById(R.id.mLlEdit)

        }
    }
}
