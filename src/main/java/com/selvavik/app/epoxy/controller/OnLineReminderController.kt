/*
 * Builds an Epoxy list of online reminder rows, each followed by an 8dp grey spacer, from the bean
 * list and a map of per-ID cancelled flags. setData replaces the list and resets every flag to
 * false, or clears the list and switches to the empty view. notifyData sets one matching
 * reminder's flag to true. Both request a rebuild, and buildViews reads the list and map together.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.OnLineReminderBean
import com.selvavik.app.epoxy.spaceView
import com.selvavik.app.epoxy.view.mine.onLineReminderItemView
import com.selvavik.app.ext.dp

class OnLineReminderController : BaseListEpoxyController() {

    var list = mutableListOf<OnLineReminderBean>()

    var clickBlock: ((OnLineReminderBean?) -> Unit)? = null

    // Cancelled state per reminder ID
    val statusMap = hashMapOf<Int, Boolean>()

    override fun buildViews() {
        list.forEachIndexed { index, bean ->
            onLineReminderItemView {
                // IDs come from position, so a bean that moves to another index gets a new model
                // ID.
                id("OnLineReminderView-$index")
                data(bean)
                // This is null when the bean's ID has no entry in the map.
                cancelled(this@OnLineReminderController.statusMap[bean.iD])
                listener(this@OnLineReminderController.clickBlock)
            }
            spaceView {
                id("space-view-$index")
                viewHeight(8.dp)
                color("#f6f6f6")
            }
        }
    }

    fun setData(list: MutableList<OnLineReminderBean>?) {
        if (list.isNullOrEmpty()) {
            this.list.clear()
            emptyData = true
            requestModelBuild()
        } else {
            emptyData = false
            // This keeps a reference to the caller's list, not a copy.
            this.list = list
            // Clearing first drops flags for reminders that are not in the new list.
            statusMap.clear()
            list.forEach {
                statusMap[it.iD] = false
            }
            requestModelBuild()
        }
    }

    override fun useEmptyCustomView(): Boolean = true

    fun notifyData(onLineReminderBean: OnLineReminderBean?) {
        if (onLineReminderBean != null) {
            val index = list.indexOfFirst {
                it.iD == onLineReminderBean.iD
            }
            // A bean whose ID is not in the current list is ignored and triggers no rebuild.
            if (index != -1) {
                statusMap[list[index].iD] = true
                requestModelBuild()
            }
        }
    }


}
