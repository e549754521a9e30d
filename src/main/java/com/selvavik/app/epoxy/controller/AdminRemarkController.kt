/*
 * Renders AdminRemarkRealm items as a list, with models built off the main thread. setData stores
 * the list and a hasData flag, then requests a build. buildModels then emits one item view per
 * non-null entry followed by a spacer, or a single empty-data view when there is no data. Item
 * clicks go through the block set by setBlock, which is read at click time, so it can be set
 * before or after the data.
 */
package com.selvavik.app.epoxy.controller

import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.epoxy.spaceView
import com.selvavik.app.epoxy.view.emptyDataView
import com.selvavik.app.epoxy.view.message.adminRemarkItemView
import com.selvavik.app.ext.getDp
import com.selvavik.app.util.AdminRemarkRealm

class AdminRemarkController : AsyncEpoxyController() {

    var list: List<AdminRemarkRealm?>? = null
    private var block: ((Int, AdminRemarkRealm) -> Unit)? = null
    /**
     * Decides between the item rows and the empty view.
     */
    private var hasData = false

    override fun buildModels() {
        if (hasData) {
            list?.forEachIndexed { _, it ->
                if (it != null) {
                    adminRemarkItemView {
                        id(it.uid.toString())
                        bean(it)
                        myBlock { i, adminRemarkRealm ->
                            this@AdminRemarkController.block?.invoke(i, adminRemarkRealm)
                        }
                    }
                }
            }
            spaceView {
                id("adminRemark")
                viewHeight(getDp(15))
            }
        } else {
            emptyDataView {
                // A fresh timestamp id on each build makes the empty view a new model every time.
                id(System.currentTimeMillis())
            }
        }
    }

    fun setData(list: List<AdminRemarkRealm?>? = null) {
        // A null or empty list only clears hasData, so the previous list is kept but not rendered.
        if (list.isNullOrEmpty()) {
            hasData = false
        } else {
            hasData = true
            this.list = list
        }
        requestModelBuild()
    }

    fun setBlock(myBlock: ((Int, AdminRemarkRealm) -> Unit)? = null) {
        this.block = myBlock
    }

}
