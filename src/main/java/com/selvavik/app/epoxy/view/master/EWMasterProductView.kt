/*
 * Shows one selectable service product row in an Epoxy list. bind fills the views that
 * Holder.bindView cached: a 5 dp rounded image, the name, the price with a fixed suffix and the
 * summary. It then picks the status icon from isCheck. A tap anywhere on the row calls block with
 * the bean, but a row whose isCheck is 1 ignores taps.
 */
package com.selvavik.app.epoxy.view.master

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.MasterServiceItemBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.loadRound
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_master_product)
abstract class EWMasterProductView : EpoxyModelWithHolder<EWMasterProductView.Holder>() {
    @EpoxyAttribute
    lateinit var bean: MasterServiceItemBean
    @EpoxyAttribute
    lateinit var block: ((MasterServiceItemBean) -> Unit)

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (this::bean.isInitialized) {
            holder.product_image.loadRound(bean.imageURL, getDp(5))
            holder.product_name.text=bean.DPName
            // With a price of 30, this reads "30/次".
            holder.product_price.text="${bean.price}/次"
            holder.content.text=bean.resume
            // Only isCheck == 1 gets ds_fw_xz, and every other value, including 0, gets ds_fw_yx.
            if (bean.isCheck ==1){
                holder.product_icon.setImageResource(R.mipmap.ds_fw_xz)
            }else{
                holder.product_icon.setImageResource(R.mipmap.ds_fw_yx)
            }
            // setOnClickListener replaces any earlier listener on a recycled view, so only the
            // handler for the current bean stays attached.
            holder.itemsView.setOnClickListener {
                if (this::block.isInitialized) {
                    if (bean.isCheck ==1){
                        return@setOnClickListener
                    }
                    block(bean)
                }
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var product_image: MyImageView
        lateinit var product_name: MyTextView
        lateinit var content: MyTextView
        lateinit var product_price: MyTextView
        lateinit var product_icon: MyImageView

        lateinit var itemsView: View

        override fun bindView(itemView: View) {
            product_image = itemView.findViewById(R.id.product_image)
            product_name = itemView.findViewById(R.id.product_name)
            // This id comes from com.core.util.R rather than the app's R, so the layout has to use
            // that module's id.
            content = itemView.findViewById(com.core.util.R.id.content)
            product_price = itemView.findViewById(R.id.product_price)
            product_icon = itemView.findViewById(R.id.product_icon)
            // The root view is stored so the click handler covers the whole item and not just one
            // child view.
            itemsView = itemView
        }
    }

}
