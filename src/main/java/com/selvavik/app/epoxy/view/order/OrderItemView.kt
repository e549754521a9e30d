/*
 * Draws one order row in an Epoxy list. Epoxy calls the Holder's bindView once per row to look up
 * its views, and then calls bind each time to fill them from the OrderItemBean and set up a row
 * click callback. The bean must be set for bind to show anything, while block is optional and is
 * left out of the model's hash, so swapping only the callback is not counted as a model change.
 */
package com.selvavik.app.epoxy.view.order

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.OrderItemBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.layout_item_order)
abstract class OrderItemView : EpoxyModelWithHolder<OrderItemView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: OrderItemBean

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var block: (OrderItemBean) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // When bean was never set, nothing is cleared, so the row keeps whatever a previous bind
        // wrote into the recycled views.
        if (this::bean.isInitialized) {
            holder.img.loadNormal(bean.photoURL)
            holder.doid.text = "订单号：${bean.dOID}"
            // Status codes "0", "1" and "2" map to awaiting payment, not replied and in progress;
            // any other value, including an unexpected code, shows the completed label.
            holder.status_text.text = when (bean.status) {
                "0" -> "待支付"// 待支付
                "1" -> "未回复"// 未回复
                "2" -> "进行中"// 进行中
                else -> "已完成"// 已完成
            }
            holder.dp_name.text = bean.DPName
            holder.price.text = "¥${bean.amount}"
            // The discount is hidden for a null or empty amount and for the exact strings "0" and
            // "0.0"; a value such as "0.00" is not caught here and would show as "- 0.00".
            if (TextUtils.isEmpty(bean.planAmount) || TextUtils.equals("0", bean.planAmount) || TextUtils.equals(
                    "0.0", bean.planAmount
                )
            ) {
                holder.discount_price.gone()
            } else {
                holder.discount_price.visible()
                holder.discount_price.text = "- ${bean.planAmount}"
            }
            holder.time.text = bean.createTime
            holder.name.text = bean.DOName
            holder.pay_price.text = "¥${bean.payAmount}"

            // The listener is set again on every bind and checks block only when clicked, so
            // clicks made while block is unset do nothing instead of throwing.
            holder.itemView.singleClickListener {
                if (this::block.isInitialized) {
                    block(bean)
                }
            }
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var img: CircleImageView
        lateinit var doid: MyTextView
        lateinit var status_text: MyTextView
        lateinit var dp_name: MyTextView
        lateinit var price: MyTextView
        lateinit var discount_price: MyTextView
        lateinit var time: MyTextView
        lateinit var name: MyTextView
        lateinit var pay_price: MyTextView
        lateinit var sfk: MyTextView
        lateinit var alert_msg: MyTextView

        override fun bindView(itemView: View) {
            img = itemView.findViewById(R.id.img)
            doid = itemView.findViewById(R.id.doid)
            status_text = itemView.findViewById(R.id.status_text)
            dp_name = itemView.findViewById(R.id.dp_name)
            price = itemView.findViewById(R.id.price)
            discount_price = itemView.findViewById(R.id.discount_price)
            time = itemView.findViewById(R.id.time)
            pay_price = itemView.findViewById(R.id.pay_price)
            sfk = itemView.findViewById(R.id.sfk)
            name = itemView.findViewById(R.id.name)
            alert_msg = itemView.findViewById(R.id.alert_msg)
            // The root view is kept so that bind can attach the click listener to the whole row
            // instead of to a single child view.
            this.itemView = itemView
        }

    }
}
