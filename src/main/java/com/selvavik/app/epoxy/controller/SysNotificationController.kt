/*
 * Renders system notifications as Epoxy models. setData stores the list and a has-data flag, then
 * requests a rebuild. buildModels then emits either one item per non-null entry followed by a
 * bottom spacer, or a single empty view.
 */
package com.selvavik.app.epoxy.controller

import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.db.dbentity.SysNotificationEntity
import com.selvavik.app.epoxy.SpaceViewModel_
import com.selvavik.app.epoxy.view.EmptyDataView_
import com.selvavik.app.epoxy.view.message.SysNotificationItemView_
import com.selvavik.app.ext.getDp

class SysNotificationController : AsyncEpoxyController() {

    /**
     * Kept unchanged when setData receives null or empty; only hasData decides whether it is
     * shown.
     */
    var list: List<SysNotificationEntity>? = null

    private var block: ((SysNotificationEntity) -> Unit)? = null

    private var hasData = false

    override fun buildModels() {
        if (hasData) {
            list?.forEachIndexed { index, bean ->
                if (bean != null) {
                    // The id is the list index as a string, so an entry's id follows its position
                    // rather than its content.
                    SysNotificationItemView_()
                        .id(index.toString())
                        .sysBean(bean)
                        .myBlock { block?.invoke(it) }
                        .addTo(this)
                }
            }

            SpaceViewModel_().id("spaceViewIIDDD").viewHeight(15.getDp())
                .addTo(this)
        } else {
            // The id comes from the current time, so each build gives the empty view a new id.
            EmptyDataView_().id(System.currentTimeMillis()).addTo(this)
        }
    }

    fun setData(list: List<SysNotificationEntity>? = null) {
        // An empty or null list clears hasData and requests a rebuild, so the empty view
        // replaces the previous models.
        if (list.isNullOrEmpty().not()) {
            hasData = true
            this.list = list
            requestModelBuild()
        } else {
            hasData = false
            requestModelBuild()
        }
    }

    fun setBlock(block: ((SysNotificationEntity) -> Unit)? = null) {
        this.block = block
    }


}
