/*
 * Shows each QuestionCommentItemBean as a bookReplyItemView keyed by its position, and forwards
 * the item's block callback to myBlock, which setBlock sets.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.QuestionCommentItemBean
import com.selvavik.app.epoxy.view.kc.bookReplyItemView

class CommentListController : BaseTListController<QuestionCommentItemBean>() {
    lateinit var myBlock: (QuestionCommentItemBean) -> Unit

    override fun buildViews() {
        list.forEachIndexed { index, t ->
            bookReplyItemView {
                id("bookReplyView${index}")
                bean(t)
                block {
                    // Because myBlock is lateinit, this check turns a callback that arrives before
                    // setBlock into a no-op instead of an UninitializedPropertyAccessException.
                    if (this@CommentListController::myBlock.isInitialized) {
                        this@CommentListController.myBlock(it)
                    }
                }
            }
        }
    }

    fun setBlock(myBlock: (QuestionCommentItemBean) -> Unit) {
        this.myBlock = myBlock
    }

}
