/*
 * Builds one master item view per bean in the controller's list. Each view gets a block that
 * passes its bean to the callback set through setBlock.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.epoxy.view.master.masterItemView

class MasterListController : BaseTListController<MasterItemBean>() {

    lateinit var myBlock: (MasterItemBean) -> Unit

    fun setBlock(myBlock: (MasterItemBean) -> Unit) {
        this.myBlock = myBlock
    }

    override fun buildViews() {
        list.forEachIndexed { index, bean ->
            masterItemView {
                // The id comes from the position, so index 0 becomes masterItemBean0 and ids stay
                // unique within one build.
                id("masterItemBean$index")
                bean(bean)
                block {
                    // The callback is optional; skip it until one has been set.
                    if (this@MasterListController::myBlock.isInitialized) {
                        this@MasterListController.myBlock(it)
                    }
                }
            }
        }
    }
}
