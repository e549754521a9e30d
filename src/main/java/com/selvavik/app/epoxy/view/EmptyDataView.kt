/*
 * Epoxy row shown when a list has no data. The model carries one message string, and each bind
 * copies it into the text view the holder looked up.
 */
package com.selvavik.app.epoxy.view

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.layout_empty_data)
abstract class EmptyDataView : EpoxyModelWithHolder<EmptyDataView.Holder>() {

    @EpoxyAttribute
    var contentStr: String = "暂无数据"

    override fun bind(holder: Holder) {
        // The ?. call skips the update when findViewById found no view with that id and left the
        // field null.
        holder.empty_content?.text=contentStr
    }

    class Holder : EpoxyHolder() {
        var empty_content: MyTextView? = null

        override fun bindView(itemView: View) {
            empty_content = itemView.findViewById(R.id.empty_content)
        }
    }
}
