/*
 * Builds one question item view per review bean in the controller's list and passes each view's
 * block on to an optional callback.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.epoxy.view.master.questionItemView

class MoreQuestionListController : BaseTListController<ReviewItemBean>() {

    /**
     * Null until setBlock is called, so calls from the views do nothing before then.
     */
    private var myBlock: ((ReviewItemBean) -> Unit)? = null

    fun setBlock(myBlock: (ReviewItemBean) -> Unit) {
        this.myBlock = myBlock
    }

    override fun buildViews() {
        list.forEachIndexed { index, bean ->
            questionItemView {
                id("questionView$index")
                bean(bean)
                block { this@MoreQuestionListController.myBlock?.invoke(it) }
            }
        }
    }
}
