/*
 * Builds a review-list page: a fixed top view, a menu that tracks the selected index, and one row
 * per review. setData replaces the reviews and flags empty data, addData appends further pages,
 * and each change rebuilds the models.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.EvaluateItemBean
import com.selvavik.app.epoxy.view.master.eWMasterEvaluateMenuView
import com.selvavik.app.epoxy.view.master.eWMasterEvaluateTopView
import com.selvavik.app.epoxy.view.master.eWMasterEvaluateView

class EWMoreMasterEvaluateController : BaseListEpoxyController() {

    /**
     * Index shown as selected in the menu; starts at 1 and is updated from menu taps.
     */
    var selectIndex = 1

    private var listener: OnEWMasterEvaluateClickListener? = null

    private var list: MutableList<EvaluateItemBean> = arrayListOf()

    fun setData(list: MutableList<EvaluateItemBean>? = null) {
        if (list.isNullOrEmpty()) {
            this.list.clear()
            emptyData = true
            requestModelBuild()
        } else {
            emptyData = false
            // Keeps the caller's list object itself, so later addData calls append into that same
            // list.
            this.list = list
            requestModelBuild()
        }
    }

    fun addData(list: List<EvaluateItemBean>? = null) {
        // Null or empty pages change nothing and trigger no rebuild.
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
            requestModelBuild()
        }
    }

    override fun buildViews() {

        eWMasterEvaluateTopView { id("eWMasterEvaluateTopView") }

        eWMasterEvaluateMenuView {
            id("eWMasterEvaluateMenuView")
            selectIndex(this@EWMoreMasterEvaluateController.selectIndex)
            block {
                // Stored before the rebuild so the rebuilt menu shows the tapped index as
                // selected.
                this@EWMoreMasterEvaluateController.selectIndex = it
                this@EWMoreMasterEvaluateController.listener?.clickMenuItem(it)
                this@EWMoreMasterEvaluateController.requestModelBuild()
            }

        }

        list.forEachIndexed { index, evaluateItemBean ->
            eWMasterEvaluateView {
                id("ewMoreMasterEvaluateView$index")
                bean(evaluateItemBean)
            }
        }
    }

    interface OnEWMasterEvaluateClickListener {
        fun clickMenuItem(index: Int)
    }

    fun setOnEWMasterEvaluateClickListener(listener: OnEWMasterEvaluateClickListener) {
        this.listener = listener
    }
}
