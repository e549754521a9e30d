/*
 * Renders one saved store address as an Epoxy list row and passes its two taps back to the caller.
 * Epoxy calls bind with a Holder whose bindView has already looked up the row's views, and bind
 * then fills them from itemBean and attaches the click handlers. The edit control reports only the
 * address's said, while a tap anywhere on the row hands back the whole bean, so one row can serve
 * both editing and picking.
 */
package com.selvavik.app.epoxy.view.store

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.StoreAddressListBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.phoneEncrypt
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.base_item_view_store_address)
abstract class ItemViewStoreAddress : EpoxyModelWithHolder<ItemViewStoreAddress.Holder>() {

    @EpoxyAttribute
    var itemBean: StoreAddressListBean.StoreAddressItemBean? = null   //收货地址的bean

    @EpoxyAttribute
    var block: ((String?) -> Unit)? = null    //修改地址

    @EpoxyAttribute
    var selectBlock: ((StoreAddressListBean.StoreAddressItemBean?) -> Unit)? = null    //选择地址


    override fun bind(holder: Holder) {
        super.bind(holder)

        // String templates turn a null bean or a null name into the text "null", not an empty
        // label.
        holder.item_address_name.text = "${itemBean?.name}"
        // A missing mobile becomes "" before phoneEncrypt, so that call never receives null.
        holder.item_address_phone.text = "${holder.phoneEncrypt(itemBean?.mobile ?: "")}"

        // Only the exact string "1" counts as default. Null, "0" or any other value hides the
        // badge with gone, so it takes no space.
        if ("1" == itemBean?.is_default) {
            visible(holder.item_address_default)
        } else {
            gone(holder.item_address_default)
        }

        holder.item_address_content.text =
            "${itemBean?.province}${itemBean?.city}${itemBean?.county}${itemBean?.address}"

        // Handlers are reattached on every bind, so a recycled holder always reports the bean of
        // the model it currently shows.
        holder.update_address.singleClickListener {
            block?.invoke(itemBean?.said)
        }

        holder.itemView.singleClickListener {
            selectBlock?.invoke(itemBean)
        }

    }

    class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var item_address_name: MyTextView
        lateinit var item_address_phone: MyTextView
        lateinit var item_address_default: MyTextView
        lateinit var item_address_content: MyTextView
        lateinit var update_address: View
        override fun bindView(itemView: View) {
            this@Holder.itemView = itemView
            item_address_name = itemView.findViewById(R.id.item_address_name)
            item_address_phone = itemView.findViewById(R.id.item_address_phone)
            item_address_default = itemView.findViewById(R.id.item_address_default)
            item_address_content = itemView.findViewById(R.id.item_address_content)
            update_address = itemView.findViewById(R.id.update_address)
        }

    }
}
