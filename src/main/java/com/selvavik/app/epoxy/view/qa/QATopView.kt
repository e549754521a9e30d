/*
 * Shows the static item_qa_answer_top layout as an Epoxy model with no attributes, so bind adds
 * nothing to the default binding.
 */
package com.selvavik.app.epoxy.view.qa

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R

@EpoxyModelClass(layout = R.layout.item_qa_answer_top)
abstract class QATopView : EpoxyModelWithHolder<QATopView.Holder>() {

    override fun bind(holder: Holder) {
        super.bind(holder)
    }

    class Holder : EpoxyHolder() {
        override fun bindView(itemView: View) {

        }
    }

}
