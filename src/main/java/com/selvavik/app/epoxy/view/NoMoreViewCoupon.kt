/*
 * Footer row with a clickable root. The holder installs one click listener when its view is
 * created, and each bind points the holder at the current model so that a click runs that model's
 * block.
 */
package com.selvavik.app.epoxy.view

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.ext.singleClickListener

@EpoxyModelClass(layout = R.layout.guan_zhu_no_more)
abstract class NoMoreViewCoupon : EpoxyModelWithHolder<NoMoreViewCoupon.Holder>() {

    @EpoxyAttribute
    lateinit var block: () -> Unit

    @EpoxyAttribute
    lateinit var blocks: () -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Holders are reused across models. Updating boundModel here makes the listener set once
        // in bindView call the block of the model now shown.
        holder.boundModel = this
    }

    inner class Holder : EpoxyHolder() {
         lateinit var rootView: View

        var boundModel: NoMoreViewCoupon = this@NoMoreViewCoupon

        override fun bindView(itemView: View) {
            rootView = itemView.findViewById(R.id.rootView)
            rootView.singleClickListener {
                val model = boundModel
                // An unset block is skipped, since reading it would throw.
                if (model::block.isInitialized) {
                    model.block.invoke()
                }
            }
        }
    }
}
