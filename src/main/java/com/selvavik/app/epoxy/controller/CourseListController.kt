package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.CourseItemBean
import com.selvavik.app.epoxy.view.kc.CourseItemView_

class CourseListController : BaseTListController<CourseItemBean>() {
    private var classType = ""
    lateinit var myBlock: (CourseItemBean) -> Unit

    fun setClassType(type: String) {
        classType = type
    }

    fun setBlock(myBlock: (CourseItemBean) -> Unit) {
        this.myBlock = myBlock
    }

    override fun buildViews() {
        list.forEachIndexed { index, t -> CourseItemView_().run {
            id("courseItemView$index")
            // This changes the bean in the list itself, and setClassType does not request a
            // rebuild, so call it before the models are built.
            bean(t?.also { it.classState = classType })
            block {
                // Clicks made before setBlock are ignored instead of failing on the lateinit.
                if (this@CourseListController::myBlock.isInitialized) {
                    myBlock.invoke(it)
                }
            }
            add(this)
        } }
    }
}
