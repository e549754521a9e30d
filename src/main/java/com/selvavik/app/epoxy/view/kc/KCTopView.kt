/*
 * Epoxy row that only inflates kc_top_view. Its holder keeps no views, and no bind override fills
 * anything.
 */
package com.selvavik.app.epoxy.view.kc

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R

@EpoxyModelClass(layout = R.layout.kc_top_view)
abstract class KCTopView : EpoxyModelWithHolder<KCTopView.Holder>() {

    class Holder : EpoxyHolder() {

        override fun bindView(itemView: View) {

        }
    }

}
