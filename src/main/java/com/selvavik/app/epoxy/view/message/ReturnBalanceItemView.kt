/*
 * Epoxy model for the return-balance row. bind makes the return_balance view forward taps to the
 * optional retrunBalanceClick callback.
 */
package com.selvavik.app.epoxy.view.message

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.ext.singleClickListener

@EpoxyModelClass(layout = R.layout.return_balance_item_view)
abstract class ReturnBalanceItemView : EpoxyModelWithHolder<ReturnBalanceItemView.Holder>() {

    /**
     * Part of the model's equals, so a new lambda on each build counts as a model change.
     */
    @EpoxyAttribute
    var retrunBalanceClick:(()->Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.return_balance.singleClickListener{
            // The callback is read when the tap happens, so a null value makes the tap do nothing
            // instead of failing.
            retrunBalanceClick?.invoke()
        }
    }

    class Holder : EpoxyHolder() {

        /**
         * Set once when the holder is created, and read on each bind to attach the click.
         */
        lateinit var return_balance:View
        override fun bindView(itemView: View) {
            return_balance = itemView.findViewById(R.id.return_balance)
        }
    }
}
