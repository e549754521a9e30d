/*
 * Epoxy empty-state row whose top padding can be set. The holder captures the root layout once,
 * and each bind rewrites all four paddings, taking the top from the model.
 */
package com.selvavik.app.epoxy.view

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.ext.getDp
import com.selvavik.app.view.MyLinearLayout

@EpoxyModelClass(layout = R.layout.empty_data_can_change_height)
abstract class EmptyDataViewCanChangeHeight : EpoxyModelWithHolder<EmptyDataViewCanChangeHeight.Holder>() {

    @EpoxyAttribute
    var paddingTop: Int = getDp(20)

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Every bind sets left and right to 0 and bottom to getDp(20), so only the top varies
        // between models.
        holder.rootView.setPadding(0,paddingTop,0,getDp(20))
    }

    class Holder : EpoxyHolder() {
         lateinit var rootView: MyLinearLayout

        override fun bindView(itemView: View) {
            rootView = itemView.findViewById(R.id.rootView)
        }
    }
}
