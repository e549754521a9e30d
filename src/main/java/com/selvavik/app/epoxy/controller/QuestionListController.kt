/*
 * Turns the inherited list of review beans into swipeable rows, numbering each bean first and
 * sending view and delete actions to the listener set with setOnQuestionItemListener.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.epoxy.view.master.swipeQuestionItemView

class QuestionListController : BaseTListController<ReviewItemBean>() {
    private var listener: OnQuestionItemListener? = null
    override fun buildViews() {
        // Writes a one-based position into each non-null bean before any row is built, so the
        // third item gets "3". This changes the beans themselves.
        list.forEachIndexed { index, bean ->
            bean?.qIndex = (index + 1).toString()
        }
        list.forEachIndexed{ index, bean ->
            swipeQuestionItemView{
                id("swipeQuestionView$index")
                bean(bean)
                block {
                    this@QuestionListController.listener?.scanQuestion(it)
                }
                deleteBlock {
                    this@QuestionListController.listener?.deleteQuestion(it)
                }
            }
        }
    }

    fun setOnQuestionItemListener(listener: OnQuestionItemListener){
        this.listener = listener
    }


    interface OnQuestionItemListener {
        //查看
        fun scanQuestion(bean: ReviewItemBean)
        //删除
        fun deleteQuestion(bean: ReviewItemBean)
    }
}
