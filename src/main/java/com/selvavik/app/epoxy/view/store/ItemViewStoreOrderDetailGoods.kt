/*
 * Renders one goods row of a store order detail list as an Epoxy model. Each bind shows the image,
 * name, attributes, count and price from bean, and toggles the evaluate button, the hope_info
 * entry and the divider line from bean flags and lastIndex. Clicks on the evaluate button and the
 * hope_info entry go to the caller's lambdas. Holder reuses the goods views of
 * ItemViewStoreEnterOrderGoods.Holder and adds the two extra views.
 */
package com.selvavik.app.epoxy.view.store

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.GoodsOrderDetailBean
import com.selvavik.app.ext.expandClickArea
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible

@EpoxyModelClass(layout = R.layout.item_store_order_detail_goods)
abstract class ItemViewStoreOrderDetailGoods : EpoxyModelWithHolder<ItemViewStoreOrderDetailGoods.Holder>() {
    @EpoxyAttribute
    var lastIndex: Boolean = false

    @EpoxyAttribute
    var bean: GoodsOrderDetailBean.GoodsOrderDetailGoodsItemBean? = null

    @EpoxyAttribute
    var block: ((sid: String?) -> Unit)? = null

    @EpoxyAttribute
    var blockHopeInfo: ((item: GoodsOrderDetailBean.GoodsOrderDetailGoodsItemBean?) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The evaluate button is hidden only when isReview is exactly "1". Any other value, or a
        // null bean, shows it.
        if (bean?.isReview == "1") {
            holder.evaluate.gone()
        } else {
            holder.evaluate.visible()
        }
        // The listener is set again on every bind, so a recycled holder reports the sid of the
        // bean now bound. A null block makes the click do nothing.
        holder.evaluate?.singleClickListener { block?.invoke(bean?.sid) }
        if (bean?.is_special == "1") {
            holder.hope_info?.visible()
        } else {
            holder.hope_info?.gone()
        }
        holder.hope_info?.singleClickListener { blockHopeInfo?.invoke(bean) }
        // A true lastIndex hides the divider under the last row.
        if (lastIndex) {
            holder.line?.gone()
        } else {
            holder.line?.visible()
        }
        bean?.let {
            holder.goods_img.loadRound(it.thumb)
            holder.goods_name.text = "${it.name}"
            holder.goods_desc.text = "${it.attrStr}"
            // For example, a count of 2 shows as "x2" and a price of 9.9 shows as "￥9.9".
            holder.goods_number.text = "x${it.count}"
            holder.goods_price.text = "￥${it.price}"
        }
    }

    class Holder : ItemViewStoreEnterOrderGoods.Holder() {

        lateinit var hope_info: View

        lateinit var evaluate: View

        override fun bindView(itemView: View) {
            // The parent holder looks up the shared goods views first. Then the two views this row
            // adds are looked up.
            super.bindView(itemView)
            hope_info = itemView.findViewById(R.id.hope_info)
            evaluate = itemView.findViewById(R.id.evaluate)
            evaluate.expandClickArea()
        }

    }

}
