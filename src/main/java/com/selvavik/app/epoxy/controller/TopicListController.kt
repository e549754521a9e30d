/*
 * Keeps a TopicItemBean list, replaced by setData or extended by addData, each asking Epoxy to
 * rebuild; buildViews shows one QA item per bean and passes item clicks to the block from
 * setBlock.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.epoxy.view.qa.QAItemView_

class TopicListController : BaseListEpoxyController() {

    lateinit var myBlock: ((TopicItemBean) -> Unit)

    private var list = mutableListOf<TopicItemBean>()//数据数组

    fun setBlock(myBlock: ((TopicItemBean) -> Unit)) {
        this.myBlock = myBlock
    }


    /**
     * Null or empty input is ignored without rebuilding.
     */
    fun addData(list: MutableList<TopicItemBean>? = null) {
        if (list.isNullOrEmpty()) return
        this.list.addAll(list)
        requestModelBuild()
    }

    /**
     * Null or empty input clears the list and sets emptyData; otherwise the caller's list itself
     * is stored.
     */
    fun setData(list: MutableList<TopicItemBean>? = null) {
        if (list.isNullOrEmpty()) {
            this.list.clear()
            emptyData = true
            requestModelBuild()
            return
        }
        emptyData = false
        this.list = list
        requestModelBuild()
    }

    override fun buildViews() {
        list.forEachIndexed { index, topicItemBean ->
            val qaItemView = QAItemView_()
            qaItemView.id(index)
            qaItemView.bean(topicItemBean)
            qaItemView.block {
                if (::myBlock.isInitialized) {
                    myBlock.invoke(it)
                }
            }
            add(qaItemView)
        }
    }
}
