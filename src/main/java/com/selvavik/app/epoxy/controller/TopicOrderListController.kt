/*
 * Shows one order item per TopicItemBean in the inherited list, with ids built from the position,
 * and forwards item clicks to the block given to setBlock.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.epoxy.view.order.TopicOrderItemView_

class TopicOrderListController : BaseTListController<TopicItemBean>() {

    lateinit var myBlock: ((TopicItemBean) -> Unit)

    fun setBlock(myBlock: ((TopicItemBean) -> Unit)) {
        this.myBlock = myBlock
    }

    override fun buildViews() {
        list.forEachIndexed { index, topicItemBean ->
            val topicOrderItemView = TopicOrderItemView_()
            topicOrderItemView.id("topicOrderItem$index")
            topicOrderItemView.bean(topicItemBean)
            topicOrderItemView.block {
                // Clicks before setBlock is called are dropped instead of failing.
                if (::myBlock.isInitialized) {
                    myBlock.invoke(it)
                }
            }
            add(topicOrderItemView)
        }

    }

}
