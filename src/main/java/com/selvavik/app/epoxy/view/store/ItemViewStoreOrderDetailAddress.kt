/*
 * Shows the delivery address block of a store order detail, reusing the holder of the enter-order
 * address item. Every bind forces the filled-address state by hiding the empty-address view and
 * jiao. It then writes the name, the full address and the masked phone from bean, and shows the
 * edit button only for paid, undelivered orders.
 */
package com.selvavik.app.epoxy.view.store

import android.annotation.SuppressLint
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.entity.GoodsOrderDetailBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.phoneEncrypt
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startStoreAddressListActivity
import com.selvavik.app.ext.visible

/**
 * @Description 店铺订单详情-地址
 */
@EpoxyModelClass(layout = com.selvavik.app.R.layout.item_store_enter_order_address)
@SuppressLint("SetTextI18n")
abstract class ItemViewStoreOrderDetailAddress : EpoxyModelWithHolder<ItemViewStoreEnterOrderAddress.Holder>() {
    
    @EpoxyAttribute
    var bean: GoodsOrderDetailBean? = null

    override fun bind(holder: ItemViewStoreEnterOrderAddress.Holder) {
        super.bind(holder)
        with(holder) {
            no_address.gone()

            address_name.visible()
            address_content.visible()
            address_phone.visible()
            jiao.gone()

            address_name.text = "${bean?.name}"
            // Province, city, county and street are joined with no separator.
            address_content.text = "${bean?.province}${bean?.city}${bean?.county}${bean?.address}"
            // A null phone is passed to phoneEncrypt as an empty string.
            address_phone.text = "${this@ItemViewStoreOrderDetailAddress.phoneEncrypt(bean?.phone ?: "")}"

            // 已成功下单未发货，才可以修改

            if (bean?.payment == "1" && bean?.delivery ?: "" == "0"){
                update_address?.visible()
                update_address?.singleClickListener {
                    startStoreAddressListActivity(ActivityUtils.getTopActivity())
                }
            }else {
                update_address?.gone()
            }
        }
    }
}
