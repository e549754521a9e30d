/*
 * Epoxy model for the home bottom layout; it only inflates that layout, and neither bind nor its
 * Holder reads or sets any view.
 */
package com.selvavik.app.epoxy.view.home

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = com.selvavik.app.R.layout.layout_ew_home_bottom)
abstract class EWHomeBottomView:EpoxyModelWithHolder<EWHomeBottomView.Holder>() {
    override fun bind(holder: Holder) {
        super.bind(holder)
    }

    class Holder:EpoxyHolder() {
        override fun bindView(itemView: View) {
        }

    }
}
