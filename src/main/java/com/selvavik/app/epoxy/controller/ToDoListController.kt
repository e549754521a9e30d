package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.NeedTaskItemBean
import com.selvavik.app.epoxy.view.message.ToDoItemView_

class ToDoListController : BaseTListController<NeedTaskItemBean>() {

    lateinit var myBlock: (NeedTaskItemBean) -> Unit

    fun setBlock(myBlock: (NeedTaskItemBean) -> Unit) {
        this.myBlock = myBlock
    }

    override fun buildViews() {
        list.forEachIndexed { index, bean ->
            ToDoItemView_()
                .id("toDoItemView$index")
                .bean(bean)
                .block {
                    // Taps made before setBlock is called are dropped, since reading an
                    // uninitialized lateinit property would throw.
                    if (this::myBlock.isInitialized) {
                        myBlock(it)
                    }
                }
                .addTo(this)
        }
    }
}
