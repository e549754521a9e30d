/*
 * Binds one order record to a swipeable row for an Epoxy list. Holder looks up the row's views
 * once in bindView, and bind then fills them from bean on every rebind and attaches tap handlers
 * that pass bean to the three callback attributes. Status codes decide the label, its colour and
 * whether the row can be swiped open. The delete and delay-chat taps close the swipe menu before
 * their callback runs.
 */
package com.selvavik.app.epoxy.view.order

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.swipeview.SwipeMenuLayout
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.item_swipe_order)
abstract class SwipeOrderItemView : EpoxyModelWithHolder<SwipeOrderItemView.Holder>() {
    /**
     * Epoxy attributes feed the generated model's equality check, so a changed bean makes Epoxy
     * rebind the row.
     */
    @EpoxyAttribute
    lateinit var bean: OrderItemBean

    /**
     * Called when the whole order layout is tapped. Each callback is checked with isInitialized
     * before use, so a callback that was never set is skipped.
     */
    @EpoxyAttribute
    lateinit var block: (OrderItemBean) -> Unit

    @EpoxyAttribute
    lateinit var deleteBlock: (OrderItemBean) -> Unit

    @EpoxyAttribute
    lateinit var delayChatBlock: (OrderItemBean) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Without a bean nothing is written, so a recycled holder keeps the previous row's text
        // and listeners.
        if (::bean.isInitialized) {
            holder.img.loadNormal(bean.photoURL)
            holder.doid.text = "订单号：${bean.dOID}"
            // Unknown codes fall to else and look like status "3". For example, status "5" shows
            // the same label and grey colour as a completed order.
            holder.status_text.text = when (bean.status) {
                "0" -> "待支付"
                "1" -> "未回复"
                "2" -> "进行中"
                "3" -> "已完成"
                "-1" -> "已取消"
                else->"已完成"
            }
            holder.status_text.setTextColor(Color.parseColor(when (bean.status) {
                "0" -> "#FF0000"
                "1" -> "#008000"
                "2" -> "#0000FF"
                "3" -> "#999999"
                "-1" -> "#999999"
                else->"#999999"
            }))
            // Only "-1", "0" and "3" enable swiping. Rows with "1", "2" or any other code cannot
            // be swiped open.
            holder.mSwipeLayout.setSwipeEnable(TextUtils.equals("-1", bean.status) || TextUtils.equals("0", bean.status) || TextUtils.equals("3", bean.status))//已取消、待支付、已完成  往左侧滑呼出自定义布局
            holder.dp_name.text = bean.DPName
            holder.price.text = "\u00a5${bean.amount}"
            // planAmount is compared as text, not as a number. Empty, "0" and "0.0" hide the
            // discount, while "0.00" would show "- 0.00".
            if (TextUtils.isEmpty(bean.planAmount) || TextUtils.equals("0", bean.planAmount) || TextUtils.equals("0.0", bean.planAmount)) {
                holder.discount_price.gone()
            } else {
                holder.discount_price.visible()
                holder.discount_price.text = "- ${bean.planAmount}"
            }
            holder.time.text = bean.createTime
            holder.name.text = bean.DOName
            holder.pay_price.text = "\u00a5${bean.payAmount}"
            // Only the exact string "1" shows the view. Both branches are needed because a
            // recycled view keeps its last visibility.
            if (bean.isShowDelayedChat=="1"){
                holder.tvDelayChat.visible()
            }else{
                holder.tvDelayChat.gone()
            }


            // Listeners are reassigned on every bind, so each closure captures this row's bean and
            // not the one from a recycled row.
            holder.mMyOrderLayout.singleClickListener {
                if (::block.isInitialized) {
                    block(bean)
                }
            }
            holder.mIvDelete.singleClickListener {
                // The menu starts closing before the callback runs, so the row does not stay
                // swiped open.
                holder.mSwipeLayout.smoothClose()
                if (::deleteBlock.isInitialized) {
                    deleteBlock(bean)
                }
            }
            holder.tvDelayChat.singleClickListener {
                holder.mSwipeLayout.smoothClose()
                if (::delayChatBlock.isInitialized) {
                    delayChatBlock(bean)
                }
            }
        }
    }

    /**
     * bind reads these fields without checks, so bindView must have run first. Epoxy calls it when
     * it creates the view.
     */
    inner class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var img: CircleImageView
        lateinit var doid: MyTextView
        lateinit var status_text:MyTextView
        lateinit var dp_name: MyTextView
        lateinit var price: MyTextView
        lateinit var discount_price: MyTextView
        lateinit var time: MyTextView
        lateinit var pay_price: MyTextView
        lateinit var sfk: MyTextView
        lateinit var name: MyTextView
        lateinit var alert_msg: MyTextView
        lateinit var mSwipeLayout :SwipeMenuLayout
        lateinit var mIvDelete:MyImageView
        lateinit var mMyOrderLayout: ConstraintLayout
        lateinit var tvDelayChat:TextView

        /**
         * Each id must exist in item_swipe_order with a matching view type. Otherwise the cast
         * fails here, or a later lateinit read throws.
         */
        override fun bindView(itemView: View) {
            img = itemView.findViewById(R.id.img)
            this.doid = itemView.findViewById(R.id.doid)
            this.status_text = itemView.findViewById(R.id.status_text)
            this.dp_name = itemView.findViewById(R.id.dp_name)
            this.price = itemView.findViewById(R.id.price)
            this.discount_price = itemView.findViewById(R.id.discount_price)
            this.time = itemView.findViewById(R.id.time)
            this.pay_price = itemView.findViewById(R.id.pay_price)
            this.sfk = itemView.findViewById(R.id.sfk)
            this.name = itemView.findViewById(R.id.name)
            this.alert_msg = itemView.findViewById(R.id.alert_msg)
            this.mSwipeLayout = itemView.findViewById(R.id.mSwipeLayout)
            this.mIvDelete = itemView.findViewById(R.id.mIvDelete)
            this.mMyOrderLayout = itemView.findViewById(R.id.mMyOrderLayout)
            this.tvDelayChat=itemView.findViewById(R.id.tvDelayChat)
            this.itemView = itemView
        }
    }
}
