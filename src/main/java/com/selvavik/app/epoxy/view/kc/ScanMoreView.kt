/*
 * Epoxy row with an ask action and a next action, each passing bean to its own callback. Both bean
 * and beanList must be set, or else bind returns and leaves the views untouched. beanList only
 * decides whether the next action is visible.
 */
package com.selvavik.app.epoxy.view.kc

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ComItemBean
import com.selvavik.app.entity.CourseDetailsBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.scan_more_view)
abstract class ScanMoreView : EpoxyModelWithHolder<ScanMoreView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: CourseDetailsBean
    @EpoxyAttribute
    lateinit var beanList: List<ComItemBean>

    @EpoxyAttribute
    lateinit var scanMoreBlock: (bean: CourseDetailsBean?) -> Unit

    @EpoxyAttribute
    lateinit var goAskBlock: (bean: CourseDetailsBean?) -> Unit

    override fun bind(holder: Holder) {
        if (!this::bean.isInitialized) return
        if (!this::beanList.isInitialized) return

        // If beanList has three items, mTvNext is shown. If it is empty, gone() hides it, so it
        // cannot be tapped.
        if (beanList.isNotEmpty()) {
            holder!!.mTvNext.visible()
        } else {
            holder!!.mTvNext.gone()
        }

        // Each callback is checked before it is called, so an unset callback turns its tap into
        // nothing. The listeners are set on every bind so that they pass this model's bean.
        holder!!.mTvAsk.singleClickListener {
            if (this::goAskBlock.isInitialized) goAskBlock.invoke(bean)
        }
        holder!!.mTvNext.singleClickListener {
            if (this::scanMoreBlock.isInitialized) scanMoreBlock.invoke(bean)
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var mTvNext: MyTextView
        lateinit var mTvAsk: MyTextView

        override fun bindView(itemView: View) {
            mTvAsk = itemView!!.findViewById(R.id.mTvAsk)
            mTvNext = itemView!!.findViewById(R.id.mTvNext)
        }
    }

}
