/*
 * Epoxy model that shows one special-offer entry in the item_special_offer layout. Epoxy calls
 * Holder.bindView once for each inflated item to look up its views. bind then fills those views
 * from bean and attaches the tap handler.
 */
package com.selvavik.app.epoxy.view.message

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.SpecialOfferBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.RatioImageView

@EpoxyModelClass(layout = R.layout.item_special_offer)
abstract class SpecialOfferItemView : EpoxyModelWithHolder<SpecialOfferItemView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: SpecialOfferBean

    @EpoxyAttribute
    lateinit var block: (SpecialOfferBean) -> Unit

    override fun bind(holder: Holder) {
        // If bean was never set, bind returns before touching any view, so a recycled holder keeps
        // whatever it showed last.
        if (!this::bean.isInitialized) return
        holder.img.loadNormal(bean.photoUrl)

        // The finished overlay shows only when isEnd is exactly the string "1". Any other value,
        // including null, hides it.
        if (TextUtils.equals("1", bean.isEnd)) {
            holder.finish_layout.visible()
        } else {
            holder.finish_layout.gone()
        }
        holder.title.text = bean.title
        holder.content.text = bean.summary
        // block is checked when the item is tapped, not when it is bound, so a model without block
        // gives a tappable item that does nothing.
        holder.viewItem.singleClickListener {
            if (this::block.isInitialized) {
                block.invoke(bean)
            }
        }

    }

    inner class Holder : EpoxyHolder() {
        lateinit var viewItem: View
        lateinit var img: RatioImageView
        lateinit var finish_layout: MyFrameLayout
        lateinit var title: MyTextView
        lateinit var content: MyTextView

        override fun bindView(itemView: View) {
            viewItem = itemView
            img = itemView.findViewById(R.id.img)
            finish_layout = itemView.findViewById(R.id.finish_layout)
            title = itemView.findViewById(R.id.title)
            // The content id comes from com.core.util.R, while the other ids come from this app's
            // R.
            content = itemView.findViewById(com.core.util.R.id.content)
        }
    }
}
