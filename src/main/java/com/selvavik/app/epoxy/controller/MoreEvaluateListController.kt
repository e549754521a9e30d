/*
 * Builds one evaluate item view per bean in the controller's list, with no callback attached.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.EvaluateItemBean
import com.selvavik.app.epoxy.view.master.masterEvaluateItemView

class MoreEvaluateListController : BaseTListController<EvaluateItemBean>() {
    override fun buildViews() {
        list.forEachIndexed { index, bean ->
            masterEvaluateItemView {
                // Position-based id, unique within one build.
                id("masterEvaluateView$index")
                bean(bean)
            }
        }
    }
}
