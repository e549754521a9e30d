/*
 * Renders one goods row of a purchase order list as an Epoxy model. Epoxy sets bean and lastIndex,
 * the Holder looks up the row's views once in bindView, and bind then copies the bean's thumbnail,
 * name, attribute text, quantity and price into those views. The divider line is hidden on the row
 * flagged as last.
 */
package com.selvavik.app.epoxy.view.store

import android.annotation.SuppressLint
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.GoodsEnterOrderBean
import com.selvavik.app.ext.dp4
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

/**
 * Description: 进货单商品条目
 */
@SuppressLint("SetTextI18n")
@EpoxyModelClass(layout = R.layout.item_store_enter_order_goods)
abstract class ItemViewStoreEnterOrderGoods : EpoxyModelWithHolder<ItemViewStoreEnterOrderGoods.Holder>() {

    @EpoxyAttribute
    var bean: GoodsEnterOrderBean.GoodsEnterOrderGoodsBean? = null

    /**
     * When true, bind hides the divider under this row, so callers set it on the final item and
     * the list ends without a trailing line.
     */
    @EpoxyAttribute
    var lastIndex: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (lastIndex) {
            holder.line?.gone()
        } else {
            holder.line?.visible()
        }
        // When bean is null, none of the image or text views are written.
        bean?.let {
            with(holder) {
                // The thumbnail path is turned into a full URL and loaded with its corners rounded
                // by dp4.
                goods_img.loadRound(it.goods_thumb?.fullImageUrl(), dp4)
                goods_name.text = "${it.goods_name}"
                goods_desc.text = "${it.attrStr}"
                // Quantity gets an x prefix, so a number of 3 shows as x3. The price on the next
                // line is prefixed with the fullwidth yen sign.
                goods_number.text = "x${it.number}"
                goods_price.text = "\uffe5${it.goods_price}"
            }
        }
    }

    open class Holder : EpoxyHolder() {
        lateinit var line: View
        lateinit var goods_img: MyImageView
        lateinit var goods_name: MyTextView
        lateinit var goods_desc: MyTextView
        lateinit var goods_number: MyTextView
        lateinit var goods_price: MyTextView
        @SuppressLint("UseCompatLoadingForColorStateLists")
        override fun bindView(itemView: View) {
            goods_img = itemView.findViewById(R.id.goods_img)
            goods_number = itemView.findViewById(R.id.goods_number)
            goods_name = itemView.findViewById(R.id.goods_name)
            goods_desc = itemView.findViewById(R.id.goods_desc)
            goods_price = itemView.findViewById(R.id.goods_price)
            line = itemView.findViewById(R.id.line)
        }
    }
}
