/*
 * Holds a list of question summaries and turns each into a QaProblemItem model in buildViews.
 * setData replaces the list and sets the inherited emptyData flag, while addData appends a page;
 * both request a rebuild. Tapping an item opens the detail screen with its position and a copy of
 * the whole list. Delete taps go to the callback from setOnDelClick.
 */
package com.selvavik.app.epoxy.controller

import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.entity.TieListBean
import com.selvavik.app.epoxy.view.mine.QaProblemItem_
import com.selvavik.app.ext.startQaDetailActivity

class QaProblemListController: BaseListEpoxyController(){
    private var block: ((TieListBean) -> Unit)? = null
    private var blockDel: ((TieListBean) -> Unit)? = null
    private var list = ArrayList<TieListBean>()
    private var fromMine = false
    override fun buildViews() {
        list.forEachIndexed { index, tieListBean ->
            tieListBean ?: return@forEachIndexed
            val item = QaProblemItem_()
            item
                .id(tieListBean.bid.toString())
                .tieBean(tieListBean)
                .onClick {
                    // toTypedArray copies the list at tap time, so the detail screen gets the rows
                    // loaded then. A null bid is passed as an empty string.
                    item.startQaDetailActivity(
                        ActivityUtils.getTopActivity(),
                        tieListBean.bid?:"",
                        index,
                        list.toTypedArray()
                    )
                }
                .onDelClick { blockDel?.invoke(it) }
                .fromMine(fromMine)
                .addTo(this)
        }
    }

    fun setOnClick(block: (TieListBean) -> Unit){
        this.block = block
    }

    fun setOnDelClick(block: (TieListBean) -> Unit){
        this.blockDel = block
    }

    fun addData(list: ArrayList<TieListBean>? = null){
        // A null or empty page is ignored without a rebuild, and emptyData is left unchanged.
        list?:return
        if (list.isEmpty()) return
        this.list.addAll(list)
        requestModelBuild()
    }

    fun setData(list: ArrayList<TieListBean>? = null){
        if (list.isNullOrEmpty()){
            this.list.clear()
            emptyData = true
            requestModelBuild()
            return
        }

        emptyData = false
        // Keeps the caller's list object itself rather than a copy, so the caller's later changes
        // to it show on the next build.
        this.list = list
        requestModelBuild()
    }

    /**
     * Only stores the flag, with no rebuild, so items pick it up on the next build.
     */
    fun isFromMine(fromMine: Boolean = false){
        this.fromMine = fromMine
    }
}
