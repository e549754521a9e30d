/*
 * Shows the order status text of a GoodsOrderDetailBean as a single-view Epoxy model. The holder
 * finds the status text view once, and each bind writes statusStr into it.
 */
package com.selvavik.app.epoxy.view.store

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.GoodsOrderDetailBean
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_store_order_detail_status)
abstract class ItemViewStoreOrderDetailStatus : EpoxyModelWithHolder<ItemViewStoreOrderDetailStatus.Holder>() {
    @EpoxyAttribute
    var bean: GoodsOrderDetailBean? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A null bean or a null statusStr becomes the text "null" through the string template.
        holder.status_text.text = "${bean?.statusStr}"
    }

    class Holder : EpoxyHolder() {

        lateinit var status_text: MyTextView

        override fun bindView(itemView: View) {
            // The view is cast so that MyTextView's text property can be set.
            status_text = itemView.findViewById(R.id.status_text) as MyTextView
        }

    }

}
