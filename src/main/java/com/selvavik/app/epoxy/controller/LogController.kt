/*
 * Renders a log list in which each entry becomes either a title row or a detail row, and all
 * detail rows share the controller's type and flag. setData replaces the list and sets the
 * inherited empty flag, addData appends, and both request a rebuild.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.LogBean
import com.selvavik.app.epoxy.view.mine.logItemView
import com.selvavik.app.epoxy.view.mine.logItemViewTitle

/**
 * 日志
 */
class LogController : BaseListEpoxyController() {

    var list: MutableList<LogBean> = mutableListOf()
        get() = field ?: mutableListOf()
        private set
    private var type: Int = 0
    private var flag: Int = 0

    override fun buildViews() {
        list.forEachIndexed { index, logBean ->
            // myType "1" marks a title row
            if (logBean.myType == "1") {
                logItemViewTitle {
                    id("title$index")
                    logBean(logBean)
                }
            } else {
                logItemView {
                    // The "title" prefix on title rows keeps ids such as "3" apart from ids such
                    // as "title3".
                    id("$index")
                    type(this@LogController.type)
                    flag(this@LogController.flag)
                    logBean(logBean)
                }
            }
        }
    }

    fun addData(list: MutableList<LogBean>? = null) {
        if (list.isNullOrEmpty()) return
        this.list.addAll(list)
        requestModelBuild()
    }

    fun setData(list: MutableList<LogBean>? = null) {
        if (list.isNullOrEmpty()) {
            this.list.clear()
            emptyData = true
            requestModelBuild()
            return
        }
        emptyData = false
        this.list = list
        requestModelBuild()
    }

    /**
     * No rebuild is requested here, so call this before setData or addData for the values to reach
     * the rows.
     */
    fun setTypeAndFlag(type: Int, flag: Int) {
        this.type = type
        this.flag = flag
    }
}
