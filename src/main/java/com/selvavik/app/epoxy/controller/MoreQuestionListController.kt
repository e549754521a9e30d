package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.epoxy.view.master.questionItemView

/**
 * Renders each review bean as a question row.
 */
class MoreQuestionListController : BaseTListController<ReviewItemBean>() {

    override fun buildViews() {
        list.forEachIndexed { index, bean ->
            questionItemView {
                id("questionView$index")
                bean(bean)
                // Passes an empty handler, so taps on these rows do nothing.
                block { }
            }
        }
    }
}
