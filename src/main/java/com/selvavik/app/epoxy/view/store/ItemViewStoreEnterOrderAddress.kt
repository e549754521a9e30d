/*
 * Shows the delivery address block on an order confirmation screen, or a placeholder when no
 * address is set. bind reads the address nested in goodsEnterBean and switches between two view
 * states, depending on whether that address has a said value. A tap anywhere on the row passes
 * that said to block in either state.
 */
package com.selvavik.app.epoxy.view.store

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.GoodsEnterOrderBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.phoneEncrypt
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_store_enter_order_address)
abstract class ItemViewStoreEnterOrderAddress : EpoxyModelWithHolder<ItemViewStoreEnterOrderAddress.Holder>() {

    @EpoxyAttribute
    var goodsEnterBean: GoodsEnterOrderBean? = null   //收货地址的bean

    @EpoxyAttribute
    var block: ((String?) -> Unit)? = null    //修改地址


    override fun bind(holder: Holder) {
        super.bind(holder)

        val address = goodsEnterBean?.address
        // A null bean, a null address or a null said all count as no address. For example, an
        // address object with a filled name but a null said still shows the placeholder.
        if (address?.said == null) {
            visible(holder.no_address)
            // invisible rather than gone keeps the hidden fields in their layout space while only
            // the placeholder shows.
            inVisible(holder.address_name)
            inVisible(holder.address_content)
            inVisible(holder.address_phone)

        } else {
            // Here the placeholder is removed with gone, so it leaves no empty space beside the
            // filled fields.
            gone(holder.no_address)

            visible(holder.address_name)
            visible(holder.address_content)
            visible(holder.address_phone)


            // In this branch the address is non-null, because its said was checked. Any of its
            // fields that is null still prints as the text "null".
            holder.address_name.text = "${address?.name}"
            holder.address_content.text = "${address?.province}${address?.city}${address?.county}${address?.address}"
            // A missing mobile is replaced by "" so phoneEncrypt never receives null.
            holder.address_phone.text = "${phoneEncrypt(address?.mobile ?: "")}"

        }

        // The listener is set in both states. With no address, the callback receives an empty
        // string and never null, even though block's type allows null.
        holder.itemView?.singleClickListener {
            block?.invoke(address?.said ?: "")
        }

    }

    class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var address_name: MyTextView
        lateinit var address_phone: MyTextView
        lateinit var address_content: MyTextView
        lateinit var no_address: View
        lateinit var jiao: View
        lateinit var update_address: View

        override fun bindView(itemView: View) {
            this@Holder.itemView = itemView
            address_name = itemView.findViewById(R.id.address_name)
            address_phone = itemView.findViewById(R.id.address_phone)
            address_content = itemView.findViewById(R.id.address_content)
            no_address = itemView.findViewById(R.id.no_address)
            jiao = itemView.findViewById(R.id.jiao)
            update_address = itemView.findViewById(R.id.update_address)
        }

    }
}
