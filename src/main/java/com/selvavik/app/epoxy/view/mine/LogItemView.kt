/*
 * Renders one log entry as an Epoxy row: bind picks which LogBean fields fill the row according to
 * type, signs the figure according to flag, and sets a click that can open an order detail. Holder
 * finds the views once in bindView, and bind only writes into them.
 */
package com.selvavik.app.epoxy.view.mine

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.core.util.R
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.entity.LogBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startOrderDetailActivity
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = com.selvavik.app.R.layout.item_log)
abstract class LogItemView : EpoxyModelWithHolder<LogItemView.Holder>() {
    /**
     * Must be set before bind. If it is not, bind writes no text and sets no click handler.
     */
    @EpoxyAttribute
    lateinit var logBean: LogBean

    /**
     * Chooses the field mapping in bind: 0 gives a signed amount, 1 a signed credit, 2 content,
     * createdAt and amount with backContent hidden, and 3 an instalment line. Any other value
     * writes no text.
     */
    @EpoxyAttribute
    var type = 0

    /**
     * Read only for types 0 and 1: 0 gives a plus and any other value a minus. For example, flag 1
     * with amount 12.50 shows -12.50.
     */
    @EpoxyAttribute
    var flag = 0

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (this::logBean.isInitialized) logBean.run {
            when(this@LogItemView.type){
                0 -> {
                    holder.content.text = description ?: ""
                    holder.create_time.text = createTime ?: ""

                    holder.num.text = if (this@LogItemView.flag == 0) {
                        "+${amount}"
                    } else {
                        "-${amount}"
                    }
                    // backContent is written only when ftype is "5" and payid is non-empty.
                    // Otherwise it is left empty.
                    holder.backContent.text = ""
                    if (ftype == "5") {
                        if (payid?.isNotEmpty() == true) {
                            holder.backContent.text = payid
                        }
                    }
                }
                1 -> {
                    holder.content.text = description ?: ""
                    holder.create_time.text = createTime ?: ""

                    holder.num.text = if (this@LogItemView.flag == 0) {
                        "+${credit}"
                    } else {
                        "-${credit}"
                    }
                }
                2 -> {
                    holder.content.text = content ?: ""
                    holder.create_time.text = createdAt ?: ""
                    // Shown as it is, without a sign, since flag is not read for this type.
                    holder.num.text = amount
                    holder.backContent.gone()
                }
                3 -> {
                    // Both ids go into brackets, so soid 7 and order_no A1 give 分期付款[7][A1].
                    holder.content.text = "分期付款[${soid}][${order_no}]"
                    holder.create_time.text = create_time ?: ""
                    holder.num.text = amounts
                }
            }
            holder.itemViews.singleClickListener {
                // Only consultation-order entries open the order detail. An entry without a description
                // passes this test too, but hands on no id, and startOrderDetailActivity ignores it.
                if (logBean.description?.indexOf("咨询订单") != -1) {
                    // The id is the text between the first [ and the first ], so 咨询订单[123] gives
                    // 123.
                    holder.startOrderDetailActivity(
                        ActivityUtils.getTopActivity(),
                        logBean.description?.let { it.substring(it.indexOf("[") + 1, it.indexOf("]")) }
                    )
                }
            }
        }

    }

    /**
     * bindView runs before bind, so the lateinit fields are set by the time bind writes to them.
     */
    class Holder : EpoxyHolder() {
        lateinit var content: MyTextView
        lateinit var backContent: MyTextView
        lateinit var num: MyTextView
        lateinit var create_time: MyTextView
        lateinit var line: View
        lateinit var itemViews: View

        override fun bindView(itemView: View) {
            content = itemView.findViewById(R.id.content)
            backContent = itemView.findViewById(com.selvavik.app.R.id.backContent)
            num = itemView.findViewById(com.selvavik.app.R.id.num)
            create_time = itemView.findViewById(com.selvavik.app.R.id.create_time)
            line = itemView.findViewById(R.id.line)
            // The row's root view, so a click anywhere on the row reaches the handler set in bind.
            itemViews = itemView
        }
    }
}
