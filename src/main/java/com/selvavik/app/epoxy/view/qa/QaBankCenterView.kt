/*
 * Renders one TermItemBean as a named, clickable row in an Epoxy list. bindView caches the row
 * layout and its label, and bind writes the bean's name and routes row clicks to the optional
 * block callback.
 */
package com.selvavik.app.epoxy.view.qa

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_qa_bank_center)
abstract class QaBankCenterView : EpoxyModelWithHolder<QaBankCenterView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: TermItemBean
    @EpoxyAttribute
    lateinit var block: (bean: TermItemBean) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // With no bean set, neither the text nor the click listener is updated.
        if (!::bean.isInitialized) return
        holder.apply {
            mTvCheckLB.text = bean.name
            // Only the row layout is the click target. The listener is set again on each bind, so
            // it passes the current bean.
            mLlCheckLB.singleClickListener {
                if (::block.isInitialized) {
                    block(bean)
                }
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var mLlCheckLB: MyLinearLayout
        lateinit var mTvCheckLB: MyTextView
        override fun bindView(itemView: View) {
            mLlCheckLB = itemView.findViewById(R.id.mLlCheckLB)
            mTvCheckLB = itemView.findViewById(R.id.mTvCheckLB)
        }
    }

}
