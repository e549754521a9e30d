/*
 * Epoxy row that only inflates kc_menu_view. Both bind and the holder's bindView are empty, so the
 * layout appears exactly as it is defined, with no data.
 */
package com.selvavik.app.epoxy.view.kc

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R

@EpoxyModelClass(layout = R.layout.kc_menu_view)
abstract class KCMenuView : EpoxyModelWithHolder<KCMenuView.Holder>() {
    override fun bind(holder: KCMenuView.Holder) {

    }

    inner class Holder : EpoxyHolder() {
        override fun bindView(itemView: View) {
        }
    }
}
