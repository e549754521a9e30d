/*
 * An Epoxy holder whose bindView ignores the item view, so it holds no references to it.
 */
package com.selvavik.app.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

class EmptyHolder : EpoxyHolder() {
    override fun bindView(itemView: View) {

    }
}
