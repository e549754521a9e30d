/*
 * Epoxy model that inflates the qa_type_center layout as a fixed row. It binds no data, and its
 * holder only keeps a reference to the row's root view.
 */
package com.selvavik.app.epoxy.view.qa

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R

@EpoxyModelClass(layout = R.layout.qa_type_center)
abstract class QuestionCenterMenuView : EpoxyModelWithHolder<QuestionCenterMenuView.Holder>() {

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
