/*
 * Epoxy row with no attributes that only inflates layout_no_more_view into an EmptyHolder.
 */
package com.selvavik.app.epoxy.view

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.epoxy.EmptyHolder

@EpoxyModelClass(layout = R.layout.layout_no_more_view)
abstract class NoMoreView : EpoxyModelWithHolder<EmptyHolder>() {
}
