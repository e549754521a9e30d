/*
 * Builds one Q&A item view per topic bean in the controller's list and passes each view's block on
 * to the callback set through setBlock.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.epoxy.view.qa.qAItemView

class MoreQAListController : BaseTListController<TopicItemBean>() {


    /**
     * Stays uninitialized until setBlock runs, and reading it earlier would throw, so the views
     * check isInitialized before calling it.
     */
    lateinit var myBlock: (TopicItemBean) -> Unit

    fun setBlock(myBlock: (TopicItemBean) -> Unit) {
        this.myBlock = myBlock
    }

    override fun buildViews() {
        list.forEachIndexed { index, bean ->
            qAItemView {
                id("topicView$index")
                bean(bean)
                block {
                    // The callback is optional; skip it until one has been set.
                    if (this@MoreQAListController::myBlock.isInitialized) {
                        this@MoreQAListController.myBlock(it)
                    }
                }
            }
        }
    }
}
