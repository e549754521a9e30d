/*
 * Lists the user's own questions as swipeable rows. View, delete and edit actions on a row's bean
 * go to a single listener set from outside; with no listener set, the actions do nothing.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.epoxy.view.master.swipeMyQuestionItemView

class MyQuestionListController: BaseTListController<ReviewItemBean>() {

    private var listener: OnMyQuestionItemListener? = null//监听

    override fun buildViews() {

        list.forEachIndexed { index, bean ->
            swipeMyQuestionItemView {
                // Ids come from the list index, so they name positions rather than particular
                // questions.
                id("swipeMyQuestionView$index")
                this.bean(bean)
                block {
                    this@MyQuestionListController.listener?.scanQuestion(it)
                }
                deleteBlock {
                    this@MyQuestionListController.listener?.deleteQuestion(it)
                }
                editBlock {
                    this@MyQuestionListController.listener?.editQuestion(it)
                }
            }
        }

    }

    override fun useLoadMoreCustomView(): Boolean {
        return true
    }

    /** 设置监听 */
    fun setOnMyQuestionItemListener(listener: OnMyQuestionItemListener) {
        // Replaces any listener set before; only one is held at a time.
        this.listener = listener
    }

    interface OnMyQuestionItemListener{
        /** 查看 */
        fun scanQuestion(bean: ReviewItemBean)

        /** 删除题目 */
        fun deleteQuestion(bean: ReviewItemBean)

        /** 编辑题目 */
        fun editQuestion(bean: ReviewItemBean)
    }
}
