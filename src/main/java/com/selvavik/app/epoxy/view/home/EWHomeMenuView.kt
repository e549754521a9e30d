/*
 * Shows one menu entry's content text in a list row and passes taps on the row container to a
 * callback along with the bound bean. The holder looks up its two views once, and bind fills them
 * from the model's attributes.
 */
package com.selvavik.app.epoxy.view.home

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.EWMasterMenuBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_ew_home_menu_view)
abstract class EWHomeMenuView : EpoxyModelWithHolder<EWHomeMenuView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: EWMasterMenuBean

    /**
     * DoNotHash keeps this lambda out of the model's equality check, so passing a new lambda
     * instance does not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var block: ((bean: EWMasterMenuBean) -> Unit)

    override fun bind(holder: Holder) {
        super.bind(holder)
        // If bean was never set, bind writes nothing to the views.
        if (::bean.isInitialized) {
            holder.mTvName.text = bean.content
            holder.mLlMore.singleClickListener() {
                // The callback is checked when the tap happens, not at bind time, so a tap does
                // nothing if block is still unset.
                if (::block.isInitialized) {
                    block(bean)
                }
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var mLlMore: MyLinearLayout
        lateinit var mTvName: MyTextView

        override fun bindView(itemView: View) {
            mLlMore = itemView.findViewById(R.id.mLlMore)
            mTvName = itemView.findViewById(R.id.mTvName)

        }
    }
}
