/*
 * Builds one Epoxy row per MasterItemBean from the inherited list, with index-based ids, and
 * forwards row taps to the callback given to setBlock.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.epoxy.view.master.eWMasterItemView

class EWMasterListController : BaseTListController<MasterItemBean>() {

    lateinit var myBlock: ((MasterItemBean) -> Unit)

    fun setBlock(myBlock: ((MasterItemBean) -> Unit)) {
        this.myBlock = myBlock
    }

    override fun buildViews() {
        list.forEachIndexed { index, masterItemBean ->
            eWMasterItemView {
                id("ewMasterItemView$index")
                bean(masterItemBean)
                block {
                    // Taps before setBlock is called are ignored instead of throwing on the
                    // uninitialized lateinit callback.
                    if (this@EWMasterListController::myBlock.isInitialized) {
                        this@EWMasterListController.myBlock.invoke(it)
                    }
                }
            }
        }

    }
}
