/*
 * Row showing a TransBean's aValue as a clickable label. bind fills the text and installs a click
 * listener that passes the bean to the model's block.
 */
package com.selvavik.app.epoxy.view

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.layout_scan_more_data)
abstract class ScanMoreDataView : EpoxyModelWithHolder<ScanMoreDataView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: TransBean

    @EpoxyAttribute
    lateinit var block: ((TransBean?)->Unit?)

    override fun bind(holder: Holder) {
        // With no bean set, bind changes nothing, so the view keeps its existing text and
        // listener.
        if (this::bean.isInitialized) {
            holder.mTvNext.text = bean.aValue
            // A new listener is set on each bind and replaces the previous model's, so clicks
            // reach this model's block and bean.
            holder.mTvNext.singleClickListener {
                if (this::block.isInitialized) {
                    block.invoke(bean)
                }
            }
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var mTvNext: MyTextView

        override fun bindView(itemView: View) {
            mTvNext = itemView.findViewById(R.id.mTvNext)
        }
    }
}
