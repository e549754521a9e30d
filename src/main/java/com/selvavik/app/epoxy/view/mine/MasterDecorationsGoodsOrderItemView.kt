/*
 * Epoxy model for one row of a goods order record. Holder.bindView looks up six text views once
 * per inflated view, and bind copies fields of a DecorationsGoodsItemBean into them. Only the
 * first entry of the bean's data list is shown. The status text colour depends on the delivery
 * field.
 */
package com.selvavik.app.epoxy.view.mine

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.DecorationsGoodsItemBean
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_master_decorations_goods_record)
abstract class MasterDecorationsGoodsOrderItemView : EpoxyModelWithHolder<MasterDecorationsGoodsOrderItemView.Holder>() {
    @EpoxyAttribute
    lateinit var decorationsGoodsItemBean: DecorationsGoodsItemBean

    override fun bind(holder: Holder) {
        super.bind(holder)
        // If the bean was never assigned, nothing is written and a recycled row keeps the previous
        // order's text and colour.
        if (this::decorationsGoodsItemBean.isInitialized) {
            // Kotlin's toString on a null value gives the text "null", so missing fields show up
            // as that word instead of blank.
            holder.m_name.text = decorationsGoodsItemBean.nickName.toString()
            holder.m_oid.text = decorationsGoodsItemBean.soid.toString()
            holder.m_status.text = decorationsGoodsItemBean.status_str.toString()
            holder.m_price.text = "¥ ${decorationsGoodsItemBean.total_money}"
            holder.m_createtime.text = decorationsGoodsItemBean.createtime.toString()
            // Shows only the first item's name and attribute string on two lines; data must be
            // non-null and non-empty, otherwise bind throws.
            holder.attr.text = "${decorationsGoodsItemBean.data!![0].name}\n${decorationsGoodsItemBean.data!![0].attr_str}"
            // Delivery equal to exactly "0" gets colorPrimary, and any other value, including
            // null, gets c9a. The colour is set on every bind, so a reused view never keeps the
            // last row's colour.
            when (decorationsGoodsItemBean.delivery) {
                "0" -> {
                    holder.m_status.setTextColor(ContextCompat.getColor(holder.m_status.context, R.color.colorPrimary))
                }
                else -> {
                    holder.m_status.setTextColor(ContextCompat.getColor(holder.m_status.context, R.color.c9a))
                }
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var m_name: MyTextView
        lateinit var m_oid: MyTextView
        lateinit var m_status: MyTextView
        lateinit var m_price: MyTextView
        lateinit var m_createtime: MyTextView
        lateinit var attr: MyTextView
        override fun bindView(itemView: View) {
            m_name = itemView.findViewById(R.id.m_name)
            m_oid = itemView.findViewById(R.id.m_oid)
            m_status = itemView.findViewById(R.id.m_status)
            m_price = itemView.findViewById(R.id.m_price)
            m_createtime = itemView.findViewById(R.id.m_createtime)
            attr = itemView.findViewById(R.id.attr)
        }
    }
}
