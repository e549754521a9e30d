/*
 * Holds a list of master entries and emits one menu row per entry, passing a row click to one
 * listener as a UID string. setData replaces the list and sets the inherited empty flag, addData
 * appends a page, and both request a model build.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.EWMasterItemBean
import com.selvavik.app.epoxy.view.home.eWMasterMenuView

/**
 * 寻找达人
 */
class FindMasterController : BaseListEpoxyController() {

    private var list: MutableList<EWMasterItemBean> = mutableListOf()

    private var block: ((String) -> Unit)? = null
    private var blocks: ((String) -> Unit)? = null
    var disabilityPrompt: String? = null

    override fun buildViews() {
        list.forEachIndexed { index, ewMasterItemBean ->
            eWMasterMenuView {
                id("ewMasterView$index")
                bean(ewMasterItemBean)
                // A row whose UID is null reports an empty string to the listener.
                block { view -> this@FindMasterController.block?.invoke(view.UID ?: "") }
            }
        }
    }

    fun addData(list: MutableList<EWMasterItemBean>? = null) {
        if (list.isNullOrEmpty()) return
        this.list.addAll(list)
        requestModelBuild()

    }

    fun setData(list: MutableList<EWMasterItemBean>? = null) {
        if (list.isNullOrEmpty()) {
            this.list.clear()
            emptyData = true
            requestModelBuild()
            return
        }
        emptyData = false
        // The caller's list becomes the backing list itself, so later addData calls append into
        // that same list.
        this.list = list
        requestModelBuild()
    }

    fun setOnItemClickListener(block: ((String) -> Unit)? = null) {
        this.block = block
    }

    fun setOnItemClickListeners(blocks: ((String) -> Unit)? = null) {
        this.blocks = blocks
    }
}
