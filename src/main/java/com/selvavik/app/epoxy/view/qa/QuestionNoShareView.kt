/*
 * Epoxy model that shows the fixed layout item_question_no_share_layout with no bound data. bind
 * only defers to the base class, and the holder keeps just the root view.
 */
package com.selvavik.app.epoxy.view.qa

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R

@EpoxyModelClass(layout = R.layout.item_question_no_share_layout)
abstract class QuestionNoShareView : EpoxyModelWithHolder<QuestionNoShareView.Holder>() {

    override fun bind(holder: Holder) {
        super.bind(holder)
    }

    class Holder : EpoxyHolder() {
        lateinit var itemView: View

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }
    }
}
