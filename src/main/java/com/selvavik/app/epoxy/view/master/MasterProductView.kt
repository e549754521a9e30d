/*
 * Shows one service product in an Epoxy list and lets the user pick it. bind fills the Holder's
 * views from bean and sets a click handler that passes the bean to block unless the bean is
 * already checked.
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

/**
 * @description 节点服务商商品UI
 */
@EpoxyModelClass(layout = R.layout.item_master_product)
abstract class MasterProductView : EpoxyModelWithHolder<MasterProductView.Holder>() {
    @EpoxyAttribute
    lateinit var bean: MasterServiceItemBean

    /**
     * bind checks isInitialized when the tap happens, so if block is never set, taps do nothing.
     */
    @EpoxyAttribute
    lateinit var block: ((bean: MasterServiceItemBean) -> Unit)

    override fun bind(holder: Holder) {
        super.bind(holder)
        // If bean was never set, the views are left untouched, so a recycled holder keeps showing
        // the previous item.
        if (this::bean.isInitialized) {
            holder.product_image.loadRound(bean.imageURL, getDp(5))
            holder.product_name.text = bean.DPName
            // For example, price 30 and unit "hour" give "30/hour".
            holder.product_price.text = ("${bean.price}/${bean.unit}")
            holder.content.text = bean.resume
            // Only an isCheck of 1 picks ds_fw_xz. A value of 0 or any other value shows ds_fw_yx.
            holder.product_icon.setImageResource(if (bean.isCheck == 1) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
            holder.itemsView.setOnClickListener {
                if (this::block.isInitialized) {
                    //已经选中，不再进行操作
                    if (bean.isCheck == 1) return@setOnClickListener
                    block.invoke(bean)
                }
            }
        }
    }

    class Holder : EpoxyHolder() {
        override fun bindView(itemView: View) {
            product_image = itemView.findViewById(R.id.product_image)
            product_name = itemView.findViewById(R.id.product_name)
            // This id is read from com.core.util.R, not from the app's own R.
            content = itemView.findViewById(com.core.util.R.id.content)
            product_price = itemView.findViewById(R.id.product_price)
            product_icon = itemView.findViewById(R.id.product_icon)
            itemsView = itemView
        }

        lateinit var product_image: MyImageView
        lateinit var product_name: MyTextView
        lateinit var content: MyTextView
        lateinit var product_price: MyTextView
        lateinit var product_icon: MyImageView
        lateinit var itemsView: View
    }
}
