/*
 * Shows one menu row in an Epoxy list. Holder.bindView caches the row's views first; bind then
 * puts bean.content in the text view, shows the "more" layout only when bean.bol is 1, and passes
 * taps on it to block with the same bean.
 */
package com.selvavik.app.epoxy.view.master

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

@EpoxyModelClass(layout = R.layout.item_ew_master_menu)
abstract class EWMasterMenuView : EpoxyModelWithHolder<EWMasterMenuView.Holder>() {
    @EpoxyAttribute
    lateinit var bean: EWMasterMenuBean
    /**
     * DoNotHash leaves this lambda out of Epoxy's model equality, so a new lambda instance alone
     * does not make the model count as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var block: ((EWMasterMenuBean) -> Unit)

    override fun bind(holder: Holder) {
        super.bind(holder)
        // When bean is unset, bind skips all updates to avoid the lateinit exception, and the
        // recycled holder keeps its last contents.
        if (this::bean.isInitialized) {
            holder.mTvMenu.text = bean.content
            holder.mLlMore.visibility=if(bean.bol==1) View.VISIBLE else View.GONE
            holder.mLlMore.singleClickListener{
                if (this::block.isInitialized) {
                    block(bean)
                }
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var mTvMenu: MyTextView
        lateinit var mLlMore: MyLinearLayout

        override fun bindView(itemView: View) {
            this.itemView = itemView
            mTvMenu = itemView.findViewById(R.id.mTvMenu)
            mLlMore = itemView.findViewById(R.id.mLlMore)
        }
    }

}
