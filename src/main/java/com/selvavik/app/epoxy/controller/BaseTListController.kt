/*
 * Holds the rows for a typed list controller: setData replaces them and sets emptyData, addData
 * appends to them, and both request a rebuild.
 */
package com.selvavik.app.epoxy.controller

abstract class BaseTListController<T> : BaseListEpoxyController() {
    var list: MutableList<T> = mutableListOf()

    fun setData(list: MutableList<T>? = null) {
        if (list.isNullOrEmpty()) {
            this.list.clear()
            emptyData = true
        } else {
            emptyData = false
            // This keeps the caller's list itself rather than a copy, so later addData calls
            // append to that same list.
            this.list = list
        }
        requestModelBuild()
    }

    fun addData(list: MutableList<T>? = null) {
        if (list.isNullOrEmpty()) return
        this.list.addAll(list)
        requestModelBuild()
    }

}
