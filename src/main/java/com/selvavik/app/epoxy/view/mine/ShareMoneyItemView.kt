/*
 * Epoxy model that shows one balance entry from a BalanceItemBean. Bind copies its description,
 * update time and amount into three text views, and prefixes the amount with "+".
 */
package com.selvavik.app.epoxy.view.mine

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.BalanceItemBean
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_share_money)
abstract class ShareMoneyItemView:EpoxyModelWithHolder<ShareMoneyItemView.Holder>() {

    @EpoxyAttribute
    lateinit var bean:BalanceItemBean

    override fun bind(holder: Holder) {
        super.bind(holder)
        // If bean was never set, binding is skipped and the views keep whatever text they had
        // before.
        if(::bean.isInitialized){
            holder.content.text = bean.description
            holder.create_time.text = bean.updateTime
            // An amount of 5 is shown as "+5".
            holder.num.text = "+${bean.amount}"
        }
    }

     /**
      * A nested class with no reference to the model and no listeners, so it only caches the three
      * views.
      */
     class Holder : EpoxyHolder(){

        lateinit var content:MyTextView
        lateinit var num:MyTextView
        lateinit var create_time:MyTextView
        override fun bindView(itemView: View) {
            content = itemView.findViewById(R.id.content)
            num = itemView.findViewById(R.id.num)
            create_time = itemView.findViewById(R.id.create_time)
        }
    }

}
