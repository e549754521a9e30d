/*
 * Builds, on Epoxy's background thread, a list of master items from two sources: the primary list,
 * or a return-balance entry when that list is empty and the user is not an admin, followed by a
 * titled section for otherList. setData stores the inputs and requests the build; item clicks go
 * to setBlock's block and the return-balance click to setReturnBalanceBlock's.
 */
package com.selvavik.app.epoxy.controller

import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.entity.UpdateMasterBean
import com.selvavik.app.epoxy.view.message.RecommendMasterTitle_
import com.selvavik.app.epoxy.view.message.ReturnBalanceItemView_
import com.selvavik.app.epoxy.view.message.UpdateMasterItemView_

class UpdateMasterListController : AsyncEpoxyController() {

    var isAdmin = false
    private var list: ArrayList<UpdateMasterBean>? = null
    private var otherList: ArrayList<UpdateMasterBean>? = null

    private var block: ((UpdateMasterBean) -> Unit)? = null
    private var returnBlock: (() -> Unit)? = null


    override fun buildModels() {

        if (list?.isNullOrEmpty() == false) {
            list?.forEachIndexed { index, bean ->
                if (bean != null) {
                    val itemView = UpdateMasterItemView_()
                    // Ids combine UID, current time and index, so they differ on every build.
                    itemView.id("${bean.UID}${System.currentTimeMillis()}${index}")
                    itemView.updateMasterBean(bean)
                    itemView.myBlock { u ->
                        block?.invoke(u)
                    }
                    add(itemView)
                }
            }
        } else {
            // With an empty or null primary list, admins get no entry here at all.
            if (!isAdmin) {
                val itemView = ReturnBalanceItemView_()
                itemView.id("returnBalanceItemView")
                itemView.retrunBalanceClick {
                    returnBlock?.invoke()
                }
                add(itemView)
            }
        }

        if (otherList?.isNullOrEmpty() == false) {
            val recommentTitle = RecommendMasterTitle_()
            recommentTitle.id(System.currentTimeMillis())
            recommentTitle.msgText("更多大师")
            recommentTitle.chatListSize(1)
            add(recommentTitle)

            otherList?.forEachIndexed { index, bean ->
                val itemView = UpdateMasterItemView_()
                itemView.id("${bean?.UID}${System.currentTimeMillis()}${index}")
                // All items except the first get showLine true.
                itemView.showLine(index != 0)
                itemView.updateMasterBean(bean)
                itemView.myBlock { u ->
                    block?.invoke(u)
                }
                add(itemView)
            }
        }
    }

    fun setData(isAdmin: Boolean, list: ArrayList<UpdateMasterBean>?, otherList: ArrayList<UpdateMasterBean>?) {
        this.isAdmin = isAdmin
        this.list = list
        // Admin calls leave otherList as previously stored, so it only changes on a non-admin
        // call.
        if (!isAdmin) {//管理员不显示其他
            this.otherList = otherList
        }
        requestModelBuild()
    }

    fun setBlock(block: ((UpdateMasterBean) -> Unit)? = null) {
        this.block = block
    }

    fun setReturnBalanceBlock(block: (() -> Unit)? = null) {
        this.returnBlock = block
    }

}
