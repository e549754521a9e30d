/*
 * Empty-state row for coupon lists. The holder finds the text view once, and bind copies the
 * model's optional text into it.
 */
package com.selvavik.app.epoxy.view

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.layout_empty_coupon)
abstract class EmptyDataViewCoupon : EpoxyModelWithHolder<EmptyDataViewCoupon.Holder>() {

    @EpoxyAttribute
    lateinit var text: String

    override fun bind(holder: Holder) {
        super.bind(holder)
        // text is lateinit and may never be set, and reading it unset would throw. Without it, the
        // view keeps whatever text it already shows.
        if (this::text.isInitialized) {
            holder.tv.text = text
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var tv: MyTextView

        override fun bindView(itemView: View) {
            tv = itemView.findViewById(R.id.tv)
        }
    }
}
