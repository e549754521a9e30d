/*
 * Renders each order in the inherited list as a swipeable row. Each row's click, delete and
 * delay-chat callbacks are forwarded to a single registered OnOrderItemListener. Until
 * setOnOrderItemListener is called, the safe calls drop these events.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.OrderItemBean
import com.selvavik.app.epoxy.view.order.swipeOrderItemView

class OrderListController : BaseTListController<OrderItemBean>() {

     /**
      * Each callback receives the bean of the row that fired it.
      */
     interface OnOrderItemListener {
        fun deleteOrderItem(bean: OrderItemBean)
        fun clickOrderItem(bean: OrderItemBean)
        fun delayChatClick(bean: OrderItemBean)
    }

    private var listener: OnOrderItemListener? = null

    fun setOnOrderItemListener(listener: OnOrderItemListener) {
        this.listener = listener
    }

    override fun buildViews() {
        list.forEachIndexed { index, bean ->
            swipeOrderItemView {
                // IDs come from position, so reordering the list gives rows new model IDs.
                id("swipeOrderItemView$index")
                bean(bean)
                block {
                    // The listener is read when the callback fires, so setting it after the build
                    // still reaches rows that are already built.
                    this@OrderListController.listener?.clickOrderItem(it)
                }
                deleteBlock {
                    this@OrderListController.listener?.deleteOrderItem(it)
                }
                delayChatBlock {
                    this@OrderListController.listener?.delayChatClick(it)
                }
            }
        }
    }

}
