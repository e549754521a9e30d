/*
 * Shows quick-reply choices as Epoxy rows and passes the tapped reply to the callback set with
 * setBlock. setReplyList replaces the rows and requests a rebuild.
 */
package com.selvavik.app.epoxy.controller

import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.entity.CheckReplyBean
import com.selvavik.app.epoxy.view.message.quickReplyItemView

class QuickReplyListController : AsyncEpoxyController() {
    private var mReplyList = arrayListOf<CheckReplyBean.ReplyBean>()
    lateinit var myBlock: ((CheckReplyBean.ReplyBean) -> Unit)
    fun setReplyList(list: List<CheckReplyBean.ReplyBean>?){
        // Copies the given list, with null giving an empty list, so later changes by the caller do
        // not alter the rows.
        mReplyList = ArrayList(list.orEmpty())
        requestModelBuild()
    }

    fun setBlock(myBlock: (CheckReplyBean.ReplyBean) -> Unit){
        this.myBlock = myBlock
    }

    override fun buildModels() {
        mReplyList.forEachIndexed { index, bean ->
            quickReplyItemView {
                id("quickReplyView$index")
                bean(bean)
                block {
                    // A tap before setBlock is called is ignored, since reading the unset lateinit
                    // field would throw.
                    if (this@QuickReplyListController::myBlock.isInitialized){
                        this@QuickReplyListController.myBlock(it)
                    }
                }

            }
        }
    }

}
